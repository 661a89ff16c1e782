/*
 * Service-side handler: pulls the request and answer structs out of their bundles by key and
 * starts a network request, whose response ServiceResultCallback sends back to the caller.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;

import com.qq.taf.jce.JceStruct;

import lanlalin.module.network.shark.request.NetworkRequester;

class SharkProcServiceImpl extends SharkProcServiceStub {
    SharkProcServiceImpl() {
    }

    @Override
    public void runProcess(int cmdId, String csKey, String scKey, Bundle csBundle, Bundle scBundle, SharkProcCallback callback) {
        // Both bundles must be non-null here, or these lookups throw.
        JceStruct csStruct = (JceStruct) csBundle.getSerializable(csKey);
        JceStruct scStruct = (JceStruct) scBundle.getSerializable(scKey);
        NetworkRequester.getInstance().request(cmdId, csStruct, scStruct, new ServiceResultCallback(this, scKey, callback));
    }
}
