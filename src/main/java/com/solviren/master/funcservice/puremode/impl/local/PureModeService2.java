package com.solviren.master.funcservice.puremode.impl.local;

import android.content.Context;

import com.solviren.master.funcservice.puremode.PureModeFuncBase;

/**
 * Pure mode run in this process (the app's local mode).
 */
public class PureModeService2 extends PureModeFuncBase {

    public PureModeService2(Context context, String name) {
        super(context, name);
    }
}
