/*
 * Callback with one method taking the index of a chosen item.
 */
package com.solviren.master.webview;

abstract interface ProgressCallback {
   public abstract void onSelect(int index);
}
