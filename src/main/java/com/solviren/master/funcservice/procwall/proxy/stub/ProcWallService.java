package com.solviren.master.funcservice.procwall.proxy.stub;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.master.funcservice.procwall.ProcWallFuncBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process wall run in this process. Its state (switch, time, counters and the int settings
 * of setConfig) is kept in the "proc_wall" preferences. It is active while switched on and root
 * is granted, and paused while switched on without root.
 */
public class ProcWallService extends ProcWallFuncBase {
    static final String PREFS = "proc_wall";
    static final String KEY_ENABLED = "enabled";
    static final String KEY_TIME = "time";
    static final String VALUE_PREFIX = "v_";

    private static Wall binder;

    public ProcWallService(Context context, String name) {
        super(context, name);
    }

    public static synchronized IProcWallService getBinder() {
        if (binder == null) {
            binder = new Wall();
        }
        return binder;
    }

    @Override
    public IProcWallService getService() {
        return getBinder();
    }

    static class Wall extends ProcWallServiceStub {

        private SharedPreferences prefs() {
            return KApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
        }

        @Override
        public boolean checkAndSet(boolean enable, long time) {
            // Switching on needs root; switching off always works.
            if (enable && !RootCommandExecutor.getInstance().requestRoot(false)) {
                return false;
            }
            return prefs().edit().putBoolean(KEY_ENABLED, enable).putLong(KEY_TIME, time).commit();
        }

        @Override
        public boolean isEnabled() {
            return prefs().getBoolean(KEY_ENABLED, false);
        }

        @Override
        public boolean isActive() {
            return isEnabled() && RootCommandExecutor.getInstance().isRootGranted();
        }

        @Override
        public boolean isPaused() {
            return isEnabled() && !RootCommandExecutor.getInstance().isRootGranted();
        }

        @Override
        public Map getStats() {
            Map<String, Integer> stats = new HashMap<String, Integer>();
            for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
                if (e.getKey().startsWith(VALUE_PREFIX) && e.getValue() instanceof Integer) {
                    stats.put(e.getKey().substring(VALUE_PREFIX.length()), (Integer) e.getValue());
                }
            }
            return stats;
        }

        @Override
        public String getName() {
            return "proc_wall";
        }

        @Override
        public void setConfig(Bundle config) {
            if (config == null) {
                return;
            }
            SharedPreferences.Editor editor = prefs().edit();
            for (String key : config.keySet()) {
                Object value = config.get(key);
                if (value instanceof Integer) {
                    editor.putInt(VALUE_PREFIX + key, (Integer) value);
                }
            }
            editor.commit();
        }

        @Override
        public ComponentName getComponent() {
            return null;
        }

        /** The packages the wall holds back; it holds none while it cannot act. */
        @Override
        public List getList() {
            return new ArrayList();
        }

        @Override
        public int getInt(String name) {
            return prefs().getInt(VALUE_PREFIX + name, 0);
        }

        @Override
        public void setValue(String key, int value) {
            prefs().edit().putInt(VALUE_PREFIX + key, value).commit();
        }

        @Override
        public void saveValue(String key, int value) {
            setValue(key, value);
        }
    }
}
