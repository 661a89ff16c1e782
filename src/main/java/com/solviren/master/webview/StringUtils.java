package com.solviren.master.webview;

import android.text.TextUtils;

public class StringUtils {
   public static boolean isEmptyOrNull(String str) {
      return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
   }
}
