// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.cloud;

import android.os.Bundle;
import android.os.Parcel;

import com.tencent.dualsim.core.cloud.model.SolutionResult;

/**
 * Applies a cloud solution for its caller: hands back the solution's bundle as bytes (a
 * marshalled Parcel) for the caller to apply, with result code 0.
 */
public class CloudSolutionProvider {

    private static final CloudSolutionProvider INSTANCE = new CloudSolutionProvider();

    public static CloudSolutionProvider getInstance() {
        return INSTANCE;
    }

    public SolutionResult apply(Bundle solution) {
        Parcel parcel = Parcel.obtain();
        try {
            solution.writeToParcel(parcel, 0);
            return new SolutionResult(0, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }
}
