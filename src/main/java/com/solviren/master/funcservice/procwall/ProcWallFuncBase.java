/*
 * Base for the process-wall function. It supplies a ProcWallFuncProxy to the framework and routes
 * its operations to the IProcWallService from the subclass's getService. Each call sits in a
 * catch-all, so a missing or failing service yields a fixed fallback instead of an exception:
 * false, 0, null, or result code 100. setEnabled passes a timestamp to checkAndSet and maps its
 * boolean onto a result code.
 */
package com.solviren.master.funcservice.procwall;

import android.content.Context;
import android.os.Bundle;

import com.solviren.master.funcservice.base.FuncBase;
import com.solviren.master.funcservice.mgr.FuncParam;
import com.solviren.master.funcservice.mgr.FuncResult;
import com.solviren.master.funcservice.procwall.proxy.ProcWallFuncProxy;
import com.solviren.master.funcservice.procwall.proxy.stub.IProcWallService;
import com.solviren.master.funcservice.proxy.FuncProxy;

import java.util.Map;

/**
 * 应用进程墙功能
 * <p> 的功能定义文件
 *
 */
public abstract class ProcWallFuncBase extends FuncBase {
    public ProcWallFuncBase(Context context, String procwallFuncPkgName) {
        super(context, procwallFuncPkgName);
    }

    /************************************
     * implements abstract methods
     ************************************
     */

    @Override
    protected FuncProxy createProxy() {
        return new ProcWallFuncProxy(getContext());
    }

    @Override
    public FuncResult setEnabled(boolean isEnable, FuncParam cfg) {
        // Starts as 100 so that any exception, including one from a null service, returns the
        // failure code.
        FuncResult result = new FuncResult(100);

        try {
            // Without parameters the current time becomes the timestamp handed to checkAndSet.
            if (cfg == null) {
                cfg = new FuncParam();
                cfg.timestamp = System.currentTimeMillis(); // 当前时间
            }
            boolean ok = getService().checkAndSet(isEnable, cfg.timestamp);
            // For example, checkAndSet returning true gives code 0 and false gives 100.
            result = new FuncResult(ok ? 0 : 100);
        } catch (Throwable t) {
        }

        return result;
    }

    @Override
    public FuncResult setEnabled(boolean isEnable) {
        // Passing null makes the timestamp the current time.
        return setEnabled(isEnable, null);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public boolean isEnabled() {
        try {
            return getService().isEnabled();
        } catch (Throwable t) {
        }
        return false;
    }

    public Map getStats() {
        try {
            return getService().getStats();
        } catch (Throwable t) {
        }
        // null here means the stats could not be fetched.
        return null;
    }

    public void setConfig(Bundle cfg) {
        try {
            getService().setConfig(cfg);
        } catch (Throwable t) {
        }
    }

    /**
     * Implemented by subclasses; each wrapper in this class calls it again on every use.
     */
    public abstract IProcWallService getService();

    /************************************
     * ext interface*
     ************************************
     */
    public boolean isActive() {
        try {
            return getService().isActive();
        } catch (Throwable t) {
        }
        return false;
    }

    public int getInt(String key) {
        try {
            return getService().getInt(key);
        } catch (Throwable t) {
        }
        // A failed call also returns 0, so it cannot be told apart from a stored 0.
        return 0;
    }

    public void setValue(String key, int vv) {
        try {
            getService().setValue(key, vv);
        } catch (Throwable t) {
        }
    }

    public void saveValue(String key, int vv) {
        try {
            getService().saveValue(key, vv);
        } catch (Throwable t) {
        }
    }

}
