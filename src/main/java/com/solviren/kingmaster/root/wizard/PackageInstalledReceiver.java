/*
 * Watches package broadcasts for one hard-coded package name, read from the scheme-specific part
 * of the intent's data URI. On a match the wizard page shows the open-now text and moves to
 * FINISH.
 */
package com.solviren.kingmaster.root.wizard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solviren.common.framework.broadcast.BaseReceiver;
import com.solviren.masterlib.StringRes;

public class PackageInstalledReceiver extends BaseReceiver
{
    /**
     * Must be set before a matching broadcast arrives, because onReceived uses it without a null
     * check.
     */
    RootWizardPage page;
    @Override
    public void onReceived(Context context, Intent intent)
    {
        if(intent != null)
        {
            Uri data = intent.getData();
            if(data != null && TextUtils.equals("com.solviren.kinguser", data.getSchemeSpecificPart()))
            {
                page.statusText.setText(page.getString((long) StringRes.root_wizard_open_now));
                page.status = RootWizardPage.STATUS.FINISH;
            }
        }
    }
}
