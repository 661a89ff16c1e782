// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.core.cloud.model;

/**
 * The outcome of applying a cloud solution: resultCode 0 on success, and its data.
 */
public class SolutionResult {

    public final int resultCode;

    public final Object data;

    public SolutionResult(int resultCode, Object data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
