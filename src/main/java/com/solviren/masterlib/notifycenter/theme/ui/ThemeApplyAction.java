package com.solviren.masterlib.notifycenter.theme.ui;

import android.widget.Toast;

import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeApplyListener;
import com.solviren.masterlib.notifycenter.theme.manager.BitmapCache;

/**
 * OK of the theme editor: shows the loading dialog while the background is made, then closes
 * the editor, or tells of the failure and stays.
 */
class ThemeApplyAction implements ThemeApplyListener {
    final NotifyThemeContainer container;

    ThemeApplyAction(NotifyThemeContainer container) {
        this.container = container;
    }

    @Override
    public void onApplyStart() {
        container.loadingDialog.show();
    }

    @Override
    public void onApplyEnd(boolean success) {
        if (container.loadingDialog != null && container.loadingDialog.isShowing()) {
            container.loadingDialog.dismiss();
        }
        if (success) {
            BitmapCache.getInstance().clearCache();
            container.getPage().getActivity().finish();
        } else {
            Toast.makeText(container.getContext(), StringRes.notify_theme_change_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
