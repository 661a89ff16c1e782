package com.solviren.master.funcservice.report;

import com.solviren.master.funcservice.mgr.FuncServiceLocator;

/**
 * The function services' part of the scheduled report.
 */
public class FuncServiceReporter {

    /** Connects the function services, so that the report's collectors can read them. */
    public static void prepare() {
        FuncServiceLocator.getProvider();
    }
}
