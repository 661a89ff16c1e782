/*
 * Process-wall function that reaches the service through the ProcWallServiceManager singleton. It
 * looks the manager up once per instance and casts the manager's current interface to
 * IProcWallService on each getService call.
 */
package com.solviren.master.funcservice.procwall.proxy.client;

import android.content.Context;

import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.master.funcservice.procwall.proxy.ProcWallProxyBase;
import com.solviren.master.funcservice.procwall.proxy.stub.IProcWallService;

/**
 * 远程调用路由
 */
public class ProcWallRemoteFunc extends ProcWallProxyBase {
    private ServiceClientBase service = ProcWallServiceManager.getInstance();

    public ProcWallRemoteFunc(Context context, String funcPkgName) {
        super(context, funcPkgName);
    }

    @Override
    public IProcWallService getService() {
        return (IProcWallService) service.getService();
    }
}
