/*
 * Thread body that obtains an f instance from b_2.a(f.class), casts it, and calls a() on the value
 * its a() returns.
 */
package com.solviren.master.trash;

import com.solviren.common.thread.ManagedThread;

class CleanPrecacheTask extends ManagedThread {
    final TrashCleanPageView controller;

    CleanPrecacheTask(TrashCleanPageView controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ((newpackage.tmsdk.common.module.a.f) newpackage.tmsdk.common.manager.b_2.a(newpackage.tmsdk.common.module.a.f.class))
                .a().a();
    }
}
