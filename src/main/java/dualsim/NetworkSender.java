/*
 * Transport contract registered through DualSimManager.init; sendRequest reports its response
 * through a ResultCallback.
 */
package dualsim;

import com.qq.taf.jce.JceStruct;

public interface NetworkSender {
    void sendRequest(int adapterId, JceStruct reqMsg, JceStruct rspMsg, ResultCallback cb);

    String getVersion();

    String getGuid();
}
