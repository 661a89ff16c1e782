package com.solviren.kingmaster.root.wizard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.root.wizard.download.KingUserDownloader;
import com.solviren.masterlib.StringRes;

/**
 * The root wizard's state: the two wizard switches of the settings ("S02", "S03"), whether the
 * wizard is done (the root tool is installed), and starting or stopping it.
 */
public final class RootWizardHelper {

    static final String PREFS = "root_wizard";

    private RootWizardHelper() {
    }

    private static SharedPreferences prefs() {
        return KApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean hasRoot() {
        return RootCommandExecutor.getInstance().isRooted();
    }

    /** Done once the root tool is on the device. */
    public static boolean isCompleted() {
        return KingUserDownloader.getInstance().isInstalled();
    }

    public static boolean isRootWizardDone() {
        return isCompleted();
    }

    public static boolean isWizardEnabled() {
        return prefs().getBoolean("S02", true);
    }

    public static void setWizardEnabled(boolean enabled) {
        prefs().edit().putBoolean("S02", enabled).commit();
    }

    public static boolean isSecondWizardEnabled() {
        return prefs().getBoolean("S03", true);
    }

    public static void setSecondWizardEnabled(boolean enabled) {
        prefs().edit().putBoolean("S03", enabled).commit();
    }

    public static void startWizard() {
        Context context = KApplication.getAppContext();
        Intent intent = new Intent(context, RootWizardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void stopWizard() {
        KingUserDownloader.getInstance().stop();
    }

    /**
     * True when root or the wizard is already there. Else it offers the wizard in a dialog and
     * returns false; onDismiss runs however that dialog closes.
     */
    public static boolean checkWithDialog(Context context, int mode, DialogInterface.OnDismissListener onDismiss) {
        if (hasRoot() || isCompleted()) {
            return true;
        }
        CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setTitle(StringRes.root_wizard_hint_title);
        dialog.setMessage(StringRes.root_wizard_prompt);
        dialog.setNegativeText(android.R.string.cancel);
        dialog.setPositiveText(StringRes.root_wizard_get_now);
        dialog.setPositiveListener(new ButtonClickListener() {
            @Override
            public boolean OnButtonClick(View view) {
                startWizard();
                return true;
            }
        });
        dialog.setOnDismissListener(onDismiss);
        return false;
    }
}
