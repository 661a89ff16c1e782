package com.solviren.masterlib.shark.service.stub;

import newpackage.Protocol.MConfigUpdate.SCConfInfo;

import android.os.Bundle;

import lanlalin.module.network.shark.config.NetworkConfigCallback;

final class ConfigUpdateCallback extends SharkProcCallbackStub {
    final NetworkConfigCallback callback;

    ConfigUpdateCallback(NetworkConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Bundle bundle, int errCode, int retCode) {
        SCConfInfo scConfInfo = (SCConfInfo) bundle.getSerializable("key_sc_config_update");
        // Success is reported whenever an answer arrives. When the answer is missing, a failure is
        // reported.
        if (callback != null) {
            callback.onConfigResult(scConfInfo != null, scConfInfo);
        }
    }
}
