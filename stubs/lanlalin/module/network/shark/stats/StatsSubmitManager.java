// Stand-in for the cloud SDK's statistics uploader (no registry serves it); every upload goes
// through NetworkRequester, so nothing leaves the machine.
package lanlalin.module.network.shark.stats;

import JceStruct.Feature.CSFeature;
import JceStruct.Feature.OtherInfo;
import JceStruct.Feature.SCFeature;

import QQPIM.L.ChannelInfo;
import QQPIM.L.PhoneType;
import QQPIM.L.ReqSoftReportInfo;
import QQPIM.L.UserInfo;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

/**
 * Feature and usage records go as command 3651 and count as taken when the answer's retCode is
 * 0; user info and the software list go as CMD_USER_INFO and CMD_SOFT_LIST and count as taken
 * when any answer comes.
 */
public final class StatsSubmitManager {
    public static final int CMD_FEATURE = 3651;
    public static final int CMD_USER_INFO = 3652;
    public static final int CMD_SOFT_LIST = 3653;

    private static final StatsSubmitManager INSTANCE = new StatsSubmitManager();

    public static StatsSubmitManager getInstance() {
        return INSTANCE;
    }

    public boolean submitFeatures(List records, OtherInfo otherInfo) {
        CSFeature request = new CSFeature();
        request.vecFeature = new ArrayList(records);
        request.otherInfo = otherInfo;
        final boolean[] taken = new boolean[1];
        NetworkRequester.getInstance().request(CMD_FEATURE, request, new SCFeature(), new NetworkResponseCallback() {
            @Override
            public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
                taken[0] = errCode == 0 && answer instanceof SCFeature && ((SCFeature) answer).retCode == 0;
            }
        });
        return taken[0];
    }

    public void submitSoftUsage(List records, NetworkReportCallback callback) {
        boolean taken = records != null && submitFeatures(records, null);
        if (callback != null) {
            callback.onResult(taken);
        }
    }

    public void submitUserInfo(PhoneType phoneType, UserInfo userInfo, ChannelInfo channelInfo, NetworkReportCallback callback) {
        UserInfoReport request = new UserInfoReport();
        request.phoneType = phoneType;
        request.userInfo = userInfo;
        request.channelInfo = channelInfo;
        send(CMD_USER_INFO, request, callback);
    }

    public void submitSoftList(PhoneType phoneType, UserInfo userInfo, ReqSoftReportInfo softInfo, NetworkReportCallback callback) {
        SoftListReport request = new SoftListReport();
        request.phoneType = phoneType;
        request.userInfo = userInfo;
        request.softInfo = softInfo;
        send(CMD_SOFT_LIST, request, callback);
    }

    private static void send(int cmdId, JceStruct request, final NetworkReportCallback callback) {
        NetworkRequester.getInstance().request(cmdId, request, null, new NetworkResponseCallback() {
            @Override
            public void onResponse(int seqNo, int cmd, int errCode, int retCode, JceStruct answer) {
                if (callback != null) {
                    callback.onResult(errCode == 0 && retCode == 0);
                }
            }
        });
    }
}
