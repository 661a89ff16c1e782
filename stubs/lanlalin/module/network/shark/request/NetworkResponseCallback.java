// Stand-in for the SDK's shark network layer (lanlalin.module.network.shark): the answer to one
// request. errCode and retCode are 0 on success; answer is the response struct, or null.
package lanlalin.module.network.shark.request;

import com.qq.taf.jce.JceStruct;

public interface NetworkResponseCallback {
    void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer);
}
