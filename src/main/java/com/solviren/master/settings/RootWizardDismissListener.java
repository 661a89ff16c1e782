/*
 * Dismiss callback for the root wizard check dialog. Whenever that dialog closes, it unchecks the
 * switch box it was given.
 */
package com.solviren.master.settings;

import android.content.DialogInterface;

import com.solviren.common.uilib.QSwitchCheckBox;

class RootWizardDismissListener implements android.content.DialogInterface.OnDismissListener
{
    final RootWizardSwitchItem owner;
    final QSwitchCheckBox checkBox;

    RootWizardDismissListener(RootWizardSwitchItem item, QSwitchCheckBox switchBox)
    {
        owner = item;
        checkBox = switchBox;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        checkBox.setChecked(false);
    }
}
