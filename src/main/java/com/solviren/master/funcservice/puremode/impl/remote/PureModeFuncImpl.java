package com.solviren.master.funcservice.puremode.impl.remote;

import android.content.Context;

import com.solviren.master.funcservice.puremode.PureModeFuncBase;

/**
 * Pure mode seen from a process other than the one it runs in: the switch lives in preferences
 * that every process of the app reads, so it works on the same state.
 */
public class PureModeFuncImpl extends PureModeFuncBase {

    public PureModeFuncImpl(Context context, String name) {
        super(context, name);
    }
}
