package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;

import lanlalin.module.network.shark.report.NetworkReportCallback;

final class ReportCallback extends SharkProcCallbackStub {
    final NetworkReportCallback callback;

    ReportCallback(NetworkReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Bundle bundle, int errCode, int retCode) {
        // Any result reports true; the bundle and both codes are not read.
        if (callback != null) {
            callback.onReportResult(true);
        }
    }
}
