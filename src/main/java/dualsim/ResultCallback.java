/*
 * Receives the outcome of a NetworkSender request, tagged with adapter, solution and rule IDs and
 * a result code.
 */
package dualsim;

import com.qq.taf.jce.JceStruct;

public interface ResultCallback {
    void onResult(int adapterId, int solutionId, int ruleId,
                  int resultCode, JceStruct rspMsg);
}
