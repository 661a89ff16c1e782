/*
 * Runnable that lets the main activity launch its update dialog if one is needed, using the main
 * layer's context cast to Context.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;

import com.solviren.master.main.ui.KmMainActivity;

class MainActivityLauncher implements Runnable {
    final PurifyMainLayer layer;

    MainActivityLauncher(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        KmMainActivity.launchUpdateDialogIfNeeded((Context) layer.getContext());
    }
}
