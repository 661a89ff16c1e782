package com.solviren.masterlib.notifycenter.ui.header;

import android.content.Intent;

import com.solviren.masterlib.notifycenter.theme.ui.NotifyThemeEditActivity;

/**
 * Opens the shade's theme editor. It runs on the background executor; a failed start is ignored.
 */
class ThemeSettingOpener implements Runnable {
    final NotifyCenterHeaderLayout header;

    ThemeSettingOpener(NotifyCenterHeaderLayout header) {
        this.header = header;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(header.getContext(), NotifyThemeEditActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            header.getContext().startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
