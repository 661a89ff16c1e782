package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.toolbox.processwall.clean.ui.WhiteListPage;

/**
 * The purify settings in root mode (Access15 off): the process wall's white list of the apps that
 * purify leaves running. Without root, SettingsListPage opens the accessibility clean's list
 * instead.
 */
class PureSettingsPage extends WhiteListPage {

    PureSettingsPage(Context context) {
        super(context);
    }
}
