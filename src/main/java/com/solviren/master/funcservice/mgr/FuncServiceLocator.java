package com.solviren.master.funcservice.mgr;

import com.solviren.common.app.KApplication;
import com.solviren.master.funcservice.notification.NotificationFuncBase;
import com.solviren.master.funcservice.procwall.ProcWallFuncBase;
import com.solviren.master.funcservice.puremode.PureModeFuncBase;

public class FuncServiceLocator {
    private static volatile FuncServiceProvider provider = null;

    /**
     * The volatile field and the second null check inside the lock let concurrent first callers
     * create only one provider; later calls skip the lock.
     */
    public static FuncServiceProvider getProvider() {
        if (provider == null) {
            synchronized (FuncServiceLocator.class) {
                if (provider == null) {
                    provider = new DefaultFuncServiceProvider(KApplication.getContext());
                }

            }
        }
        return provider;
    }

    public static PureModeFuncBase getPureModeService() {
        // These keys must match the names FuncServiceRegistry gives each service, or the lookup
        // finds a different object or nothing.
        return (PureModeFuncBase)getProvider().get("pure_mode");
    }

    public static ProcWallFuncBase getProcWallService() {
        return (ProcWallFuncBase)getProvider().get("proc_wall");
    }

    public static NotificationFuncBase getNotificationService() {
        return (NotificationFuncBase)getProvider().get("notification");
    }
}
