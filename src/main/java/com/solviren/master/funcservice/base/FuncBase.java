package com.solviren.master.funcservice.base;

import android.content.Context;

import com.solviren.master.funcservice.mgr.FuncParam;
import com.solviren.master.funcservice.mgr.FuncResult;
import com.solviren.master.funcservice.proxy.FuncProxy;

/**
 * One function service (pure mode, notification clean, process wall), registered under its name
 * in the DefaultFuncServiceProvider. It can be switched on and off.
 */
public abstract class FuncBase {
    private final Context context;
    private final String name;
    private FuncProxy proxy;

    public FuncBase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    /** The key the provider keeps this service under. */
    public String getName() {
        return name;
    }

    protected FuncProxy createProxy() {
        return new FuncProxy(context);
    }

    public FuncProxy getProxy() {
        if (proxy == null) {
            proxy = createProxy();
        }
        return proxy;
    }

    /** Result code 0 when the service took the new state. */
    public abstract FuncResult setEnabled(boolean enable, FuncParam param);

    public abstract FuncResult setEnabled(boolean enable);

    public abstract boolean isSupported();
}
