/*
 * Runnable that, when its host's loader has autoLoop set, either opens AccessWizardActivity from
 * the host's context (showToast false) or only shows a string-resource toast (showToast true), and
 * afterwards hands showToast to the loader's callback whenever one is set.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Intent;

import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardActivity;
import com.kingstudio.purify.R;

/**
 * Acts on the UI only when host.loader.autoLoop is set. The worker callback, if present,
 * always receives showToast.
 */
class AccessWizardLauncher implements Runnable {
    final StatusCheckTask host;
    final boolean showToast;

    AccessWizardLauncher(StatusCheckTask host, boolean showToast){
        this.host = host;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        if(host.loader.autoLoop){
            if(!showToast){
                Intent intent = new Intent(host.context, AccessWizardActivity.class);
                host.context.startActivity(intent);
            }else{
                ToastUtil.show(R.string.setting_general_super_booster_toast);
            }
        }

        if(host.loader.callback != null) {
            host.loader.callback.onResult(showToast);
        }
    }
}
