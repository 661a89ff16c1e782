/*
 * Callback interface that receives an integer progress value.
 */
package com.solviren.master.webview;

interface ProgressListener
{
  public abstract void onProgress(int progress);
}
