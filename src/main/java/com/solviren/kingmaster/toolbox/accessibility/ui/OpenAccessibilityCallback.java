/*
 * Receives the accessibility result for OpenAccessibilityTask and reaches the wizard page through
 * owner.owner. Code 0 stores the enabled flags and then either posts an EnableNotifyRunnable or
 * sends message 4. Any other code opens the root wizard and finishes the page on the main package;
 * in other packages it does nothing.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Intent;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.root.wizard.RootWizardActivity;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.callback.AccessResultCallback;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.config.PackageFlags;

class OpenAccessibilityCallback extends AccessResultCallback
{
    final OpenAccessibilityTask owner;

    OpenAccessibilityCallback(OpenAccessibilityTask task)
    {
        owner = task;
    }

    @Override
    public void onResult(int code)
    {
        Logger.debug("km_m_accessibility_AccessibilityWizardPage", "mOpenAccessibilityFunction | code = " + code);
        if (code == 0)
        {
            AccessSettings.setAccess15Enabled(owner.owner.getContext(), true);
            AccessSettings.setAccess2Enabled(owner.owner.getContext(), true);
            // The notification step is posted only when the listener is not yet enabled and the
            // system is API 18 or later; otherwise the flow goes straight to message 4.
            if (!NotifyServiceUtils.isListenerEnabled() && AccessWizardPage.isJellyBeanMr2OrLater())
            {
                // Set before posting, so the next onResume skips the status check.
                owner.owner.running.set(true);
                BackgroundRunner.post(new EnableNotifyRunnable(this));
            }
            else
                owner.owner.getHandler().sendEmptyMessage(4);
        }
        else if (PackageFlags.isMainPackage)
        {
            Intent intent = new Intent(owner.owner.getActivity().getApplicationContext(), RootWizardActivity.class);
            owner.owner.getActivity().startActivity(intent);
            owner.owner.getActivity().finish();
        }
    }
}
