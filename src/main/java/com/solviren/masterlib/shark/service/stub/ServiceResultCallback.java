/*
 * Bridges a network response back across the process boundary: the answer struct goes into a new
 * Bundle under the caller's answer key and is handed, with both codes, to the SharkProcCallback.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;
import android.os.RemoteException;

import com.qq.taf.jce.JceStruct;

import lanlalin.module.network.shark.request.NetworkResponseCallback;

class ServiceResultCallback implements NetworkResponseCallback {
    final SharkProcServiceImpl service;
    final String scKey;
    final SharkProcCallback callback;

    ServiceResultCallback(SharkProcServiceImpl sharkProcServiceImpl, String scKey, SharkProcCallback sharkProcCallback) {
        this.service = sharkProcServiceImpl;
        this.scKey = scKey;
        this.callback = sharkProcCallback;
    }

    /**
     * The key must match the one the receiving callback reads, such as key_sc_soft_clean in
     * SoftClearResultCallback; a RemoteException from the callback is caught, so onResponse
     * returns normally.
     */
    @Override
    public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(this.scKey, answer);
        try {
            this.callback.onResult(bundle, errCode, retCode);
        } catch (RemoteException e) {
        }
    }
}
