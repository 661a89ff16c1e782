package com.solviren.master.webview;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

class JsBridgeLaunchAppTask implements Runnable
{
    final JsBridge bridge;
    final String params;
    final String sessionId;
    final int callbackId;
    final String funcName;

    /**
     * The constructor takes params before sessionId, unlike the other bridge tasks, so callers
     * must pass arguments in this order.
     */
    JsBridgeLaunchAppTask(JsBridge bridge, String params, String sessionId, int callbackId, String funcName)
    {
        this.bridge = bridge;
        this.params = params;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
    }

    public void run()
    {
        String pkgName = null;
        String activity = null;
        String param = null;
        if (this.params == null)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "check_arg:params is null");
            return;
        }
        try
        {
            JSONObject args = new JSONObject(this.params);
            // getString throws JSONException when "pkgName" is absent, which lands in the outer
            // catch as a parse-arguments error.
            pkgName = args.getString("pkgName");
            // Any exception while reading the optional keys, such as a missing key, leaves them
            // null instead of failing the request.
            try
            {
                activity = args.getString("activity");
            }
            catch (Exception e)
            {
                activity = null;
            }
            try
            {
                param = args.getString("param");
            }
            catch (Exception e)
            {
                param = null;
            }
        }
        catch (JSONException ex)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + ex.getMessage());
            return;
        }
        if ((pkgName == null) || (StringUtils.isEmptyOrNull(pkgName)))
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "argument package must not be null or empty");
        }
        else
        {
            if (this.bridge.hasPackage(pkgName))
            {
                if (!this.bridge.isPackageEnabled(pkgName))
                {
                    this.bridge.sendError(this.sessionId, this.callbackId, "package cannot be launched");
                    return;
                }
                Intent intent = null;
                // With no activity, the package manager's default launch intent is used; with one,
                // an explicit component is built from the package and class name.
                if ((activity == null) || (StringUtils.isEmptyOrNull(activity)))
                {
                    intent = this.bridge.owner.hostContext.getPackageManager().getLaunchIntentForPackage(pkgName);
                }
                else
                {
                    intent = new Intent();
                    ComponentName componentName = new ComponentName(pkgName, activity);
                    if (!isExportedActivity(componentName))
                    {
                        this.bridge.sendError(this.sessionId, this.callbackId, "package cannot be launched");
                        return;
                    }
                    intent.setComponent(componentName);
                }
                // getLaunchIntentForPackage can return null, so the extra and flag are added only
                // to a real intent; any exception from startActivity below is reported as a launch
                // failure.
                if (intent != null)
                {
                    if ((param != null) && (!StringUtils.isEmptyOrNull(param)))
                    {
                        intent.putExtra("param", param);
                    }
                    intent.addFlags(268435456);
                }
                try
                {
                    this.bridge.owner.hostContext.startActivity(intent);
                }
                catch (Exception e)
                {
                    this.bridge.sendError(this.sessionId, this.callbackId, "package cannot be launched");
                    return;
                }
            }
            else
            {
                // The store app itself must be enabled before its listing can be opened.
                if (!this.bridge.isPackageEnabled("com.android.vending"))
                {
                    this.bridge.sendError(this.sessionId, this.callbackId, "google play cannot be launched");
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(new StringBuilder().append("market://details?id=").append(pkgName).toString()));
                intent.setAction("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.addFlags(268435456);
                try
                {
                    this.bridge.owner.hostContext.startActivity(intent);
                }
                catch (Exception e)
                {
                    this.bridge.sendError(this.sessionId, this.callbackId, "package and google play cannot be launched");
                    return;
                }
            }
        }
        this.bridge.sendCallback(this.sessionId, this.callbackId, Integer.valueOf(0));
    }

    /**
     * Reads the ActivityInfo with no extra flags and accepts the component only when it exists and
     * is exported; any lookup exception counts as not exported, so the caller refuses the launch.
     */
    private boolean isExportedActivity(ComponentName componentName)
    {
        try
        {
            ActivityInfo info = this.bridge.owner.hostContext.getPackageManager().getActivityInfo(componentName, 0);
            return (info != null) && info.exported;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
