package com.solviren.master.funcservice.procwall.proxy;

import android.content.Context;

import com.solviren.master.funcservice.proxy.FuncProxy;

/**
 * Proxy side of the process-wall function service.
 */
public class ProcWallFuncProxy extends FuncProxy {

    public ProcWallFuncProxy(Context context) {
        super(context);
    }
}
