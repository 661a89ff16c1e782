package com.solviren.master.funcservice.mgr;

import android.content.Context;

import com.solviren.master.funcservice.base.FuncBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the services that FuncServiceRegistry builds for the app's mode, under their names.
 */
public class DefaultFuncServiceProvider implements FuncServiceProvider {
    private final Map<String, Object> services = new HashMap<String, Object>();

    public DefaultFuncServiceProvider(Context context) {
        Iterator it = FuncServiceRegistry.createServices(context).iterator();
        while (it.hasNext()) {
            FuncBase service = (FuncBase) it.next();
            services.put(service.getName(), service);
        }
    }

    @Override
    public Object get(String name) {
        return services.get(name);
    }
}
