/*
 * Background task started by each tap on SuperBoosterItem. It asks AccessibilityController whether
 * the accessibility service is running, then either posts SuperBoosterToast through
 * BackgroundRunner or opens AccessWizardPage for a result.
 */
package com.solviren.master.settings;

import android.content.Intent;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;

class SuperBoosterThread extends ManagedThread {
    final SuperBoosterItem item;

    SuperBoosterThread(SuperBoosterItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        if (AccessibilityController.getInstance().isAccessRunning()) {
            BackgroundRunner.post(new SuperBoosterToast(this));
        } else {
            // The wizard opens with request code 0 on the page's activity, and
            // MainSettingsPage.onActivityResult redraws the rows when a result comes back.
            Intent createIntent = AccessWizardPage.createIntent(this.item.page.getContext(), true);
            this.item.page.getActivity().startActivityForResult(createIntent, 0);
        }
    }
}
