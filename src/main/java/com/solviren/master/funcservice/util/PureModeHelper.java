package com.solviren.master.funcservice.util;

import android.os.IBinder;

import com.solviren.kinguser.service.PandoraBox;

import java.lang.reflect.Method;

/**
 * Pure mode's link to the system services that the root tool publishes (such as "pandora_box"):
 * looks a service up by name in the system's service registry (here, where the tool is a
 * stand-in, first among the tool's own).
 */
public class PureModeHelper {

    /** The service's binder, or null when no such service runs. */
    public static IBinder getServiceBinder(String name) {
        IBinder tool = PandoraBox.getService(name);
        if (tool != null)
            return tool;
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            return (IBinder) getService.invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }
}
