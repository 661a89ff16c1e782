// Stand-in for the SDK's shark network layer (lanlalin.module.network.shark): asks the cloud,
// through NetworkRequester (command 108), which cloud files have newer versions.
package lanlalin.module.network.shark.config;

import newpackage.Protocol.MConfigUpdate.CSConfInfo;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

public class NetworkConfigManager {
    private static final NetworkConfigManager instance = new NetworkConfigManager();

    public static NetworkConfigManager getInstance() {
        return instance;
    }

    public void updateConfig(ArrayList vecInfo, final NetworkConfigCallback callback) {
        CSConfInfo request = new CSConfInfo();
        request.vecInfo = vecInfo;
        SCConfInfo response = new SCConfInfo();
        response.vecConfInfo = new ArrayList();
        NetworkRequester.getInstance().request(108, request, response, new NetworkResponseCallback() {
            @Override
            public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
                if (callback != null) {
                    boolean ok = errCode == 0 && retCode == 0 && answer instanceof SCConfInfo;
                    callback.onConfigResult(ok, ok ? (SCConfInfo) answer : null);
                }
            }
        });
    }
}
