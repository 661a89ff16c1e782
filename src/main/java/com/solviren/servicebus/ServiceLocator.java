/*
 * Returns null when no registry is held; otherwise looks up the name and casts the result with
 * Class.cast, which throws ClassCastException on a mismatch.
 */
package com.solviren.servicebus;

import android.support.annotation.NonNull;

public final class ServiceLocator {

    private static ServiceRegistry instance;

    @NonNull
    public static Object getService(String name, Class type) {
        if(instance == null)
        {
            return null;
        } else
        {
            return type.cast(instance.lookup(name));
        }
    }

}
