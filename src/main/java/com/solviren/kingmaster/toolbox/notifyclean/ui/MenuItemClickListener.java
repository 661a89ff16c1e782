/*
 * Maps a selection in the settings page's menu popup to an action. The meaning of each position
 * depends on whether this is the main package.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.toolbox.notifyclean.ui.center.NotifyCenterGuideActivity;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuClickListener menuListener;

    MenuItemClickListener(MenuClickListener menuClickListener) {
        this.menuListener = menuClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // In the main package, position 0 turns the clean reminder off, opens
        // NotifyCenterGuideActivity with the manual-open extra and dismisses the popup if it
        // exists, while position 1 calls onSettingsComplete. Elsewhere the single entry sits at
        // position 0 and calls onSettingsComplete. Any other position does nothing.
        switch (position) {
            case 0:
                if (PackageFlags.isMainPackage) {
                    NotifySettings.setCleanReminderEnabled(false);
                    Intent intent = new Intent(this.menuListener.page.getActivity(), NotifyCenterGuideActivity.class);
                    intent.putExtra("login_activity_notify_manual_open", true);
                    this.menuListener.page.getActivity().startActivity(intent);
                    if (this.menuListener.page.loadingDialog != null) {
                        this.menuListener.page.loadingDialog.dismiss();
                        return;
                    }
                    return;
                }
                this.menuListener.page.onSettingsComplete();
                return;
            case 1:
                if (PackageFlags.isMainPackage) {
                    this.menuListener.page.onSettingsComplete();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
