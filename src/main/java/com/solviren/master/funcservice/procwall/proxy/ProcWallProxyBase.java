package com.solviren.master.funcservice.procwall.proxy;

import android.content.Context;

import com.solviren.master.funcservice.procwall.ProcWallFuncBase;

/**
 * Process wall reached through a binder to the process it runs in.
 */
public abstract class ProcWallProxyBase extends ProcWallFuncBase {

    public ProcWallProxyBase(Context context, String name) {
        super(context, name);
    }
}
