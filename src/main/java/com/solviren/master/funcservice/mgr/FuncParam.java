package com.solviren.master.funcservice.mgr;

/**
 * Settings of a switch of a function service: when it was asked for.
 */
public class FuncParam {
    public long timestamp;
}
