/*
 * Hosts a logcat page, picking the accessibility page when AccessSettings reports it enabled and
 * the plain page otherwise. newIntent builds the launch intent with an optional entry extra.
 */
package com.solviren.master.main.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.ui.page.KMLogcatAccessPage;
import com.solviren.master.main.ui.page.KMLogcatPage;

public class KMLogcatActivity extends BaseActivity {
    @Override
    public BasePage createPage() {

        // The setting is read each time a page is created, so the choice follows its current
        // value.
        if (AccessSettings.isAccess15Enabled(getApplicationContext())) {
            return new KMLogcatAccessPage(this);
        }
        return new KMLogcatPage(this);

    }


    /**
     * The entry extra is added only for a non-empty entry, so the receiver must handle its absence.
     */
    public static Intent newIntent(final Context context, final String entry) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(entry)) {
            intent.putExtra("intent_entry", entry);
        }
        intent.setClass(context, KMLogcatActivity.class);
        return intent;
    }

}
