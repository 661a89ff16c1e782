package com.solviren.master.funcservice.puremode;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.master.funcservice.base.FuncBase;
import com.solviren.master.funcservice.mgr.FuncParam;
import com.solviren.master.funcservice.mgr.FuncResult;

/**
 * Pure mode: the root-backed purify engine. Its switch is kept in the "pure_mode" preferences;
 * opening it needs root, and it runs while it is switched on and root is granted.
 */
public abstract class PureModeFuncBase extends FuncBase {
    static final String PREFS = "pure_mode";
    static final String KEY_ENABLED = "enabled";
    static final String KEY_TIME = "time";

    public PureModeFuncBase(Context context, String name) {
        super(context, name);
    }

    protected SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
    }

    @Override
    public FuncResult setEnabled(boolean enable, FuncParam param) {
        long time = param == null ? System.currentTimeMillis() : param.timestamp;
        boolean ok = prefs().edit().putBoolean(KEY_ENABLED, enable).putLong(KEY_TIME, time).commit();
        return new FuncResult(ok ? 0 : 100);
    }

    @Override
    public FuncResult setEnabled(boolean enable) {
        return setEnabled(enable, null);
    }

    @Override
    public boolean isSupported() {
        return RootCommandExecutor.getInstance().isRooted();
    }

    /** Asks for root (again, with force) and switches pure mode on when it is granted. */
    public FuncResult openPureMode(boolean force) {
        if (!RootCommandExecutor.getInstance().requestRoot(force)) {
            return new FuncResult(100);
        }
        return setEnabled(true);
    }

    public boolean isPureModeRunning() {
        return prefs().getBoolean(KEY_ENABLED, false) && RootCommandExecutor.getInstance().isRootGranted();
    }
}
