package com.solviren.master.funcservice.mgr;

/**
 * Hands out the function services by name.
 */
public interface FuncServiceProvider {

    /** The service registered under the name, or null. */
    Object get(String name);
}
