package com.solviren.masterlib.shark.service.stub;

import QQPIM.SCGetSoftClearType;

import android.os.Bundle;

import com.solviren.masterlib.shark.softclear.SoftClearCallback;

final class SoftClearResultCallback extends SharkProcCallbackStub {
    final SoftClearCallback callback;

    SoftClearResultCallback(SoftClearCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Bundle bundle, int errCode, int retCode) {
        SCGetSoftClearType answer = (SCGetSoftClearType) bundle.getSerializable("key_sc_soft_clean");
        // Success is reported only when both codes are zero and an answer arrives; otherwise
        // failure is reported.
        if (callback != null) {
            callback.onSoftClearResult(errCode == 0 && retCode == 0 && answer != null, answer);
        }
    }
}
