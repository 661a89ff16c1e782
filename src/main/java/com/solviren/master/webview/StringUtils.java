/*
 * Treats null, empty and the text "null" in any case, e.g. "NULL", as empty.
 */
package com.solviren.master.webview;

import android.text.TextUtils;

public class StringUtils {
   public static boolean isEmptyOrNull(String text) {
      return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
   }
}
