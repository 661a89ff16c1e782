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
        // Success is reported only when errCode is zero; the bundle and retCode are not read.
        if (callback != null) {
            callback.onReportResult(errCode == 0);
        }
    }
}
