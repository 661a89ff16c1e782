/*
 * Implements all four methods of interface g with empty bodies, so subclasses like
 * CleanStepCallback override only what they need.
 */
package com.solviren.master.trash;

public class EmptyCleanCallback implements newpackage.tmsdk.fg.module.cleanV2.g {
    @Override
    public void a() {
    }

    @Override
    public void a(int progress, String path) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
