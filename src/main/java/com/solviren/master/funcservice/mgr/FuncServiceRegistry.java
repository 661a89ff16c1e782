/*
 * Builds the list of feature services for one process, choosing between two sets of
 * implementations by the application mode. Every service is named "pure_mode", "notification" or
 * "proc_wall", the same keys FuncServiceLocator looks up.
 */
package com.solviren.master.funcservice.mgr;

import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.master.funcservice.notifyclean.NotifyCleanFuncProxy;
import com.solviren.master.funcservice.notifyclean.NotifyCleanLocalFunc;
import com.solviren.master.funcservice.procwall.proxy.client.ProcWallRemoteFunc;
import com.solviren.master.funcservice.procwall.proxy.stub.ProcWallService;
import com.solviren.master.funcservice.puremode.impl.remote.PureModeFuncImpl;
import com.solviren.master.funcservice.puremode.impl.local.PureModeLocalFunc;

import java.util.ArrayList;
import java.util.List;

public class FuncServiceRegistry {
    protected static List createServices(Context context) {
        List list = new ArrayList();

        // Mode 2 gets the first set of three classes and any other mode value gets the second.
        // Both branches register the same three keys, so callers of FuncServiceLocator work the
        // same either way.
        if (KApplication.getMode() == 2) {
            list.add(new PureModeLocalFunc(context, "pure_mode"));
            list.add(new NotifyCleanLocalFunc(context, "notification"));
            list.add(new ProcWallService(context, "proc_wall"));
        } else {
            list.add(new PureModeFuncImpl(context, "pure_mode"));
            list.add(new NotifyCleanFuncProxy(context, "notification"));
            list.add(new ProcWallRemoteFunc(context, "proc_wall"));

        }
        return list;
    }
}
