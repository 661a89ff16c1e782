package com.solviren.master.funcservice.proxy;

import android.content.Context;

/**
 * The side of a function service that talks to where the function really runs.
 */
public class FuncProxy {
    private final Context context;

    public FuncProxy(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
