/*
 * Turns a direct network response to a clear-rule request into a SoftClearCallback call.
 */
package com.solviren.masterlib.shark.softclear;

import QQPIM.SCGetSoftClearType;

import com.qq.taf.jce.JceStruct;

import lanlalin.module.network.shark.request.NetworkResponseCallback;

class ClearResultHandler implements NetworkResponseCallback {
    final SoftClearManager manager;
    final SoftClearCallback callback;

    ClearResultHandler(SoftClearManager softClearManager, SoftClearCallback softClearCallback) {
        this.manager = softClearManager;
        this.callback = softClearCallback;
    }

    @Override
    public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
        // Success needs both codes to be zero and an answer of type SCGetSoftClearType; anything
        // else, such as errCode 0 with retCode 3, reports false with null. The callback must be
        // non-null.
        if (errCode == 0 && retCode == 0) {
            if (answer instanceof SCGetSoftClearType) {
                this.callback.onSoftClearResult(true, (SCGetSoftClearType) answer);
                return;
            }
        }
        this.callback.onSoftClearResult(false, null);
    }
}
