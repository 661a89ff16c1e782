/*
 * Handles launch3rdApp. It parses a JSON object with a required "pkgName" and an optional
 * "activity" and "param". An installed app must pass isAppEnabled, and a named activity must also
 * be exported. An app that is not installed gets its store details page opened instead. Every path
 * ends in one callbackError or callbackSuccess call.
 */
package com.solviren.master.webview;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

class LaunchAppTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String params;
  final String sessionId;
  final int callbackId;
  final String funcName;
  
  LaunchAppTask(WebViewBridge bridge, String params, String sessionId, int callbackId, String funcName)
  {
    this.bridge = bridge;
    this.params = params;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.funcName = funcName;
  }
  
  @Override
  public void run()
  {
    String extraParam = null;
    if (this.params == null)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "check_arg:params is null");
      return;
    }
    String packageName;
    String activityName;
    try
    {
      JSONObject json = new JSONObject(this.params);
      // getString throws when "pkgName" is missing, and that is reported as a parse error below.
      packageName = json.getString("pkgName");
      activityName = null;
      // Each optional key has its own try block, so a missing "activity" does not stop "param"
      // from being read.
      try
      {
        activityName = json.getString("activity");
      }
      catch (Exception e) {}
      try
      {
        extraParam = json.getString("param");
      }
      catch (Exception e) {}
    }
    catch (JSONException e)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + e.getMessage());
      return;
    }
    if ((packageName != null) && (!StringUtils.isEmptyOrNull(packageName)))
    {
      if (this.bridge.isPackageInstalled(packageName))
      {
        if (!this.bridge.isAppEnabled(packageName))
        {
          this.bridge.callbackError(this.sessionId, this.callbackId, "package cannot be launched");
          return;
        }
        Intent intent;
        // Given an activity name, the component is built directly and must be exported, because
        // another app's non-exported activity cannot be started from here. Without a name, the
        // package's launcher intent is used.
        if ((activityName != null) && (!StringUtils.isEmptyOrNull(activityName)))
        {
          intent = new Intent();
          intent.setComponent(new ComponentName(packageName, activityName));
          if (!isActivityExported(intent.getComponent()))
          {
            this.bridge.callbackError(this.sessionId, this.callbackId, "package cannot be launched");
            return;
          }
        }
        else
        {
          intent = this.bridge.page.context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent != null)
        {
          // A non-empty "param" reaches the target as a string extra named "param".
          if ((extraParam != null) && (!StringUtils.isEmptyOrNull(extraParam))) {
            intent.putExtra("param", extraParam);
          }
          // FLAG_ACTIVITY_NEW_TASK
          intent.addFlags(268435456);
        }
        try
        {
          // Any exception from the launch is turned into the error "package cannot be launched"
          // rather than propagating.
          this.bridge.page.context.startActivity(intent);
        }
        catch (Exception e)
        {
          this.bridge.callbackError(this.sessionId, this.callbackId, "package cannot be launched");
          return;
        }
      }
      else
      {
        // not installed: open the package page in Google Play
        if (!this.bridge.isAppEnabled("com.android.vending"))
        {
          this.bridge.callbackError(this.sessionId, this.callbackId, "google play cannot be launched");
          return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=" + packageName));
        intent.setAction("android.intent.action.VIEW");
        intent.setPackage("com.android.vending");
        intent.addFlags(268435456);
        try
        {
          this.bridge.page.context.startActivity(intent);
        }
        catch (Exception e)
        {
          this.bridge.callbackError(this.sessionId, this.callbackId, "package and google play cannot be launched");
          return;
        }
      }
    }
    else
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "argument package must not be null or empty");
      return;
    }
    this.bridge.callbackSuccess(this.sessionId, this.callbackId, Integer.valueOf(0));
  }
  
  /**
   * Looks up the activity with flags 0. An unknown component returns false, so a wrong activity
   * name is refused.
   */
  private boolean isActivityExported(ComponentName component)
  {
    try
    {
      ActivityInfo info = this.bridge.page.context.getPackageManager().getActivityInfo(component, 0);
      return info.exported;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
  }
}
