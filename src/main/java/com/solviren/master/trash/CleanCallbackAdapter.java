package com.solviren.master.trash;

/**
 * Every callback is a no-op; subclasses such as CleanScanCallback override only what they use.
 */
public class CleanCallbackAdapter implements newpackage.pelmelix.fg.module.cleanV2.h {
    @Override
    public void a() {
    }

    @Override
    public void a(newpackage.pelmelix.fg.module.cleanV2.j ci) {
    }

    @Override
    public void a(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
    }

    @Override
    public void b(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
    }

    @Override
    public void a(int step, newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
    }

    @Override
    public void a(String path, int state) {
    }
}
