/*
 * Gives all six overrides of interface h empty bodies, so a subclass such as CleanScanCallback
 * overrides only the calls it handles and ignores the rest.
 */
package com.solviren.master.trash;

public class CleanCallbackAdapter implements newpackage.tmsdk.fg.module.cleanV2.h {
    @Override
    public void a() {
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanItem ci) {
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
    }

    @Override
    public void b(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
    }

    @Override
    public void a(int step, newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
    }

    @Override
    public void a(String path, int state) {
    }
}
