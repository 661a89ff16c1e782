package com.solviren.master.funcservice.puremode.impl.local;

import android.content.Context;

import com.solviren.master.funcservice.puremode.PureModeFuncBase;

/**
 * Pure mode run in this process (the app's local mode).
 */
public class PureModeLocalFunc extends PureModeFuncBase {

    public PureModeLocalFunc(Context context, String name) {
        super(context, name);
    }
}
