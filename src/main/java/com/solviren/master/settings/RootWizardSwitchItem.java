/*
 * Switch row for the root wizard, stored under key "S02". isChecked reads RootWizardHelper rather
 * than the page. setChecked stores the choice there and then starts or stops the wizard.
 * bindCheckBox asks the helper to check with a dialog and passes a listener that unchecks the box
 * when that dialog is dismissed.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.kingmaster.root.wizard.RootWizardHelper;
import com.solviren.kingmaster.settings.list.item.SwitchSettingItem;

class RootWizardSwitchItem extends SwitchSettingItem
{
    final GeneralSettingsPage page;

    RootWizardSwitchItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getKey(Context context)
    {
        return "S02";
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResString(2131165759L);
    }

    @Override
    public String getSummary(Context context)
    {
        return page.getResString(2131165760L);
    }

    @Override
    public void setChecked(Context context, boolean check)
    {
        RootWizardHelper.setWizardEnabled(check);

        // The flag is read back after being set, so starting or stopping follows the value the
        // helper now holds.
        if (RootWizardHelper.isWizardEnabled()) {
            RootWizardHelper.startWizard();
        } else {
            RootWizardHelper.stopWizard();
        }
    }

    @Override
    public boolean isChecked()
    {
        return RootWizardHelper.isWizardEnabled();
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public boolean hasDetail()
    {
        return false;
    }

    @Override
    public void bindCheckBox(final QSwitchCheckBox checkBox)
    {
        if (!RootWizardHelper.checkWithDialog(page.getContext(), 0, new RootWizardDismissListener(this, checkBox))) {
        }
    }
}
