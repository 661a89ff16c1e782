/*
 * Toolbox entry for the software uninstall screen. It shows a bundled title and icon and hides its
 * progress row. On an allowed tap it reports stat 180208 before starting the uninstall activity
 * from the page's activity.
 */
package com.solviren.master.main.toolbox;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.sdkuninstall.SoftwareUninstallActivity;
import com.kingstudio.purify.R;

class UninstallToolItem extends ToolboxItem {
    final ToolboxPage page;

    UninstallToolItem(ToolboxPage page) {
        this.page = page;
    }

    /**
     * title
     *
     * @return title
     */
    @Override
    public String getTitle() {
        return page.getString(R.string.uninstall_tittle);
    }

    /**
     * icon
     *
     * @return icon_uninstallsoft
     */
    @Override
    public Drawable getIcon() {
        return page.getDrawable(R.drawable.toolbox_uninstallsoft);
    }

    @Override
    public int getProgressVisibility(int defaultVisibility) {
        return View.GONE;
    }

    @Override
    public void execute() {
        // Taps within one second of the last accepted toolbox tap are ignored, and nothing is
        // reported for them.
        if (this.page.isClickAllowed()) {
            StatsReporter.report(180208);
            Intent intent = new Intent();
            intent.setClass(this.page.getContext(), SoftwareUninstallActivity.class);
            this.page.getActivity().startActivity(intent);
        }
    }
}
