package com.solviren.common.thread;

import java.util.List;

/**
 * The arguments handed to ManagedThread.startThread, in their order.
 */
public class ThreadArgs {
    private final List args;

    public ThreadArgs(List args) {
        this.args = args;
    }

    public List getArgs() {
        return args;
    }

    public List getParams() {
        return args;
    }
}
