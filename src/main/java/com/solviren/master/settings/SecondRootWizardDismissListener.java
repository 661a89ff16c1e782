/*
 * Dismiss callback for the second root wizard check dialog. On any dismissal, it sets the switch
 * box it was built with to unchecked.
 */
package com.solviren.master.settings;

import android.content.DialogInterface;

import com.solviren.common.uilib.QSwitchCheckBox;

class SecondRootWizardDismissListener implements android.content.DialogInterface.OnDismissListener
{
    final SecondRootWizardSwitchItem owner;
    final QSwitchCheckBox checkBox;

    SecondRootWizardDismissListener(SecondRootWizardSwitchItem swItem, QSwitchCheckBox switchBox)
    {
        owner = swItem;
        checkBox = switchBox;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        checkBox.setChecked(false);
    }
}
