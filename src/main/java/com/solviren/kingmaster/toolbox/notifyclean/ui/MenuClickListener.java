/*
 * Opens the settings page's title-bar menu popup. The popup is built on the first click and reused
 * afterwards. The main package shows the whole notification menu array, while other packages show
 * a single stop entry. Selections go to MenuItemClickListener, which maps positions to actions.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

import com.solviren.R;
import com.solviren.common.uilib.MenuPopup;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.config.PackageFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MenuClickListener implements View.OnClickListener {
    final NotifyCleanSettingPage page;

    MenuClickListener(NotifyCleanSettingPage notifyCleanSettingPage) {
        this.page = notifyCleanSettingPage;
    }

    @Override
    public void onClick(View v) {
        // The popup is stored in the page's loadingDialog field, so later clicks only show it
        // without rebuilding the items.
        if (this.page.loadingDialog == null) {
            this.page.loadingDialog = new MenuPopup(this.page.getContext(), this.page.titleBar.getMenuView());
            List<String> ctls = new ArrayList();
            if (PackageFlags.isMainPackage) {
                ctls.addAll(Arrays.asList(AppContext.getResources().getStringArray(R.array.notification_menu)));
            } else {
                ctls.add(this.page.getResources().getString(R.string.setting_pure_notification_stop));
            }
            this.page.loadingDialog.setItems(ctls);
            this.page.loadingDialog.setOnItemClickListener(new MenuItemClickListener(this));
        }
        this.page.loadingDialog.show();
    }
}
