/*
 * Turns a "url|params|key" string into a request URL. The comma-separated names are expanded into
 * a name=value query from device and app values. That query is run through TeaCipher.decrypt with
 * the key, and the resulting bytes are encoded by ByteEncoder. Inputs lacking any of the three
 * parts are returned without the query.
 */
package com.solviren.kingmaster.operational.url;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.system.DeviceInfo;

/*
 * 包    名： com.solviren.kingmaster.operational.url
 * 功    能：给 url 添加参数 生成真实的 http 请求的 url
 */

public class UrlParamBuilder {

    private static final String TAG = UrlParamBuilder.class.getName();

    /**
     * 格式:标准URL|动态变量|加密KEY
     */
    public static String buildUrl(String url) {

        // Null or empty input gives null, while any exception later gives an empty string.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String newUrl;
        try {
            String[] splitUrl = url.split("\\|");
            if (splitUrl == null || splitUrl.length < 3) {
                return url;
            }

            url = splitUrl[0];
            String paramList = splitUrl[1];
            String secretKey = splitUrl[2];
            // An empty parameter list or key returns just the first part, with its '|' sections
            // dropped.
            if (TextUtils.isEmpty(paramList) || TextUtils.isEmpty(secretKey)) {
                return url;
            }

            String[] params = paramList.split(",");
            if (params == null || params.length == 0) {
                return url;
            }

            StringBuffer newParam = new StringBuffer();
            for (int i = 0; i < params.length; i++) {
                // The separator is added before every entry after the first, even when appendParam
                // skips an empty name, so "imei,,model" yields "imei=...&&model=...".
                if (i != 0) {
                    newParam.append("&");
                }
                appendParam(params[i], newParam);
            }

            String paramString = newParam.toString();
            Log.d(TAG, "newParam = " + paramString);

            TeaCipher teaCipher = new TeaCipher(secretKey.getBytes());
            byte[] des = teaCipher.decrypt(paramString.getBytes());
            Log.d(TAG, "decode = " + des.toString());

            String res = ByteEncoder.encode(des);
            Log.d(TAG, "" + res);

            String newStr = "";
            newUrl = url.replace(newStr, res);
            Log.d(TAG, "newUrl = " + newUrl);
        } catch (Throwable e) {
            return "";
        }

        return newUrl;
    }


    /**
     * Appends name=value for the known names; any other non-empty name is written as "name=" with
     * no value.
     */
    private static void appendParam(String paramKey, StringBuffer param) {
        if (TextUtils.isEmpty(paramKey)) {
            return;
        }

        param.append(paramKey).append("=");

        if ("imei".equals(paramKey)) {
            param.append(DeviceInfo.getImei(AppContextHolder.getContext()));
        } else if ("buildno".equals(paramKey)) {
            // buildno is a fixed number, not read from the device.
            param.append(268);
        } else if ("vercode".equals(paramKey)) {
            param.append(DeviceInfo.getVersionCode());
        } else if ("channel".equals(paramKey)) {
            param.append(KApplication.getChannel());
        } else if ("guid".equals(paramKey)) {
            param.append(DeviceInfo.getGuid());
        } else if ("model".equals(paramKey)) {
            param.append(DeviceInfo.getModel());
        } else if ("brand".equals(paramKey)) {
            param.append(Build.BRAND);
        } else if ("romid".equals(paramKey)) {
            param.append(DeviceInfo.getVersionCode());
        } else if ("androidsdk".equals(paramKey)) {
            param.append(DeviceInfo.getSdkVersion());
        }
    }


}
