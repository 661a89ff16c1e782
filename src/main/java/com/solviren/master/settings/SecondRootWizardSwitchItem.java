/*
 * Switch row for the second root wizard, stored under key "S04". Its checked state is kept in
 * RootWizardHelper and read back from there. bindCheckBox runs the helper's dialog check with a
 * listener that unchecks the box when the dialog closes.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.kingmaster.root.wizard.RootWizardHelper;
import com.solviren.kingmaster.settings.list.item.SwitchSettingItem;

class SecondRootWizardSwitchItem extends SwitchSettingItem
{
    final GeneralSettingsPage page;

    SecondRootWizardSwitchItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getKey(Context context)
    {
        return "S04";
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResString(2131165780L);
    }

    @Override
    public String getSummary(Context context)
    {
        return page.getResString(2131165781L);
    }

    @Override
    public void setChecked(Context context, boolean check)
    {
        // Only the flag is stored. Unlike the first wizard switch, nothing is started or stopped
        // here.
        RootWizardHelper.setSecondWizardEnabled(check);
    }

    @Override
    public boolean isChecked()
    {
        return RootWizardHelper.isSecondWizardEnabled();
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
        if (!RootWizardHelper.checkWithDialog(page.getContext(), 0, new SecondRootWizardDismissListener(this, checkBox))) {
        }
    }
}
