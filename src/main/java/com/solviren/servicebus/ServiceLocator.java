package com.solviren.servicebus;

import android.support.annotation.NonNull;

public final class ServiceLocator {

    private static ServiceRegistry instance;

    @NonNull
    public static Object getService(String s, Class class1) {
        if(instance == null)
        {
            return null;
        } else
        {
            Object obj = instance.lookup(s);
            // Class.cast passes a null lookup result through and throws ClassCastException on a
            // type mismatch.
            return class1.cast(obj);
        }
    }

}
