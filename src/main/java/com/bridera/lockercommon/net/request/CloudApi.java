/*
 * Wraps the cloud calls: each public method builds a JceRequest with a numeric command id, from
 * RequestFactory or a directly built RequestTarget, and fills its params map with named objects.
 * It then hands the request to the RequestSession, which sends it and returns a status code where
 * 0 means success. On success, response fields are read back through the session into
 * caller-supplied AtomicReferences. The one session created in the constructor is shared by all
 * calls, including the reporting flag that reportChannelInfo toggles. Config updates are handed
 * whole to the session.
 */
package com.bridera.lockercommon.net.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.CSConfInfo;
import com.bridera.lockercommon.net.Protocol.MShark.CSRegist;
import com.bridera.lockercommon.net.Protocol.MShark.SCRegist;
import com.bridera.lockercommon.net.jecstruct.ChannelInfo;
import com.bridera.lockercommon.net.jecstruct.DeviceInfo;
import com.bridera.lockercommon.net.jecstruct.GUIDInfo;
import com.bridera.lockercommon.net.jecstruct.Sharkfin;
import com.bridera.lockercommon.net.shark.SharkInfoFactory;
import com.bridera.lockercommon.util.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CloudApi {
    private AppEnvironment appEnv;
    private RequestSession session;

    /**
     * The session is built once here and reused by every call, so its state, such as the reporting
     * flag, lasts across calls.
     */
    public CloudApi(AppEnvironment env) {
        this.appEnv = env;
        this.session = new RequestSession(env);
    }

    /**
     * Requests a GUID for the given device and returns the session's status code. inInfoOut is set
     * only when the status is 0 and the read yields a non-null object; otherwise it is left
     * unchanged.
     */
    public int fetchGuid(DeviceInfo deviceInfo, AtomicReference<GUIDInfo> inInfoOut) {
        JceRequest req = RequestFactory.create(9);
        HashMap<String, Object> params = new HashMap(3);
        params.put("phonetype", this.session.phoneType());
        params.put("userinfo", this.session.userInfo());
        params.put("deviceinfo", deviceInfo);
        req.params = params;
        int nRet = this.session.send(req, true, this);
        if (nRet == 0) {
            GUIDInfo guidInfo = new GUIDInfo();
            // A fresh GUIDInfo is passed in for the session to read into, but it is the returned
            // object that gets stored.
            Object readValue = this.session.read(req.response, "guidinfo", guidInfo);
            if (readValue != null) {
                inInfoOut.set((GUIDInfo) readValue);
            }
        }
        return nRet;
    }

    /**
     * The reporting flag is raised before sending and lowered only when the send returns 0, so
     * after a failed send it stays true on the shared session.
     */
    public int reportChannelInfo() {
        this.session.reporting = true;
        JceRequest req = RequestFactory.create(1);
        HashMap<String, Object> params = new HashMap(3);
        params.put("phonetype", this.session.phoneType());
        params.put("userinfo", this.session.userInfo());
        params.put("channelinfo", buildChannelInfo());
        req.params = params;
        int nRet = this.session.send(req, this);
        if (nRet == 0) {
            this.session.reporting = false;
        }
        return nRet;
    }

    /**
     * Builds the channel report from the app environment. The root flag starts at 0, and any
     * lookup failure leaves it at 0; the software list is always sent empty.
     */
    private ChannelInfo buildChannelInfo() {
        ChannelInfo info = new ChannelInfo();
        info.setChannel(StringCodec.encode(this.appEnv.getChannel()));
        info.setProductId(this.appEnv.getProductId());
        PackageManager pm = this.appEnv.getContext().getPackageManager();
        info.setRootFlag(0);
        try {
            // MATCH_UNINSTALLED_PACKAGES widens the lookup so it also matches packages that are
            // not fully installed.
            ApplicationInfo appInfo = pm.getApplicationInfo(this.appEnv.getContext().getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
            // 1 when the app is installed as a system app
            if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                info.setRootFlag(1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        info.setSoftList(new ArrayList());
        return info;
    }

    /**
     * Returns -6 without sending when the list is null or empty. Otherwise returns the session's
     * status, 0 on success.
     */
    public int reportSoftUsage(List vecUsage) {
        if (vecUsage == null || vecUsage.size() <= 0) {
            return -6;
        }
        // Unlike the other calls, the target is built directly here rather than through
        // RequestFactory.
        RequestTarget target = new RequestTarget("report", "reportSoftUsageInfo");
        JceRequest req = new JceRequest(17, target);
        HashMap<String, Object> params = new HashMap(2);
        params.put("suikey", this.session.suiKey());
        params.put("vecsui", vecUsage);
        req.params = params;
        int nRet = this.session.send(req, this);
        if (nRet == 0) {
            return 0;
        }
        return nRet;
    }

    /**
     * Passes straight through to the session, which builds and sends the config update itself.
     */
    public int updateConfig(CSConfInfo info, AtomicReference inInfoOut, boolean isGodMode) {
        return this.session.update(info, inInfoOut, this, isGodMode);
    }

    /**
     * Unlike fetchGuid, inInfoRef is set whenever the send succeeds and the reference is non-null,
     * even if the read yields null. A null reference is allowed and simply skips the read result.
     */
    public int register(Context context, AtomicReference<SCRegist> inInfoRef, boolean isGodMode) {
        JceRequest req = RequestFactory.create(26);
        // The registration body and the fin both come from the SharkInfoFactory singleton;
        // isGodMode affects only the fin.
        CSRegist csReg = SharkInfoFactory.getInstance().buildRegist(context);
        Sharkfin fin = SharkInfoFactory.getInstance().buildSharkfin(isGodMode);
        HashMap<String, Object> params = new HashMap(3);
        params.put("phonetype", this.session.phoneType());
        params.put("userinfo", this.session.userInfo());
        params.put("fin", fin);
        params.put("req", csReg);
        req.params = params;
        int nRet = this.session.send(req, this);
        if (nRet == 0) {
            SCRegist scRegist = new SCRegist();
            Object readValue = this.session.read(req.response, "resp", scRegist);
            if (inInfoRef != null) {
                inInfoRef.set((SCRegist) readValue);
            }
        }
        return nRet;
    }
}
