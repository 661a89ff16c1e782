/*
 * Receives a service response with adapter, solution and rule IDs, a result code and a decoded JCE
 * message.
 */
package net.melsatia;

import com.qq.taf.jce.JceStruct;

public interface ServiceCallback {

    void onServiceResult(int aId, int sId, int rId, int resultCode, JceStruct rspMsg);
}
