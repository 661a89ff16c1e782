/*
 * Shows the update prompt as an activity without a title bar. The message comes from the "Content"
 * intent extra, and a "Type" of 2 adds an install button label. Button handling and closing the
 * activity are left to UpdateDialogListener.
 */
package com.solviren.kingmaster.network.updata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.dialog.DialogHelper;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 * 功    能：有更新时弹出对话框
 */
public class UpdateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this comes before the
        // dialog is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        String content = intent.getStringExtra("Content");
        int type = intent.getIntExtra("Type", 0);
        String btnInstall = null;
        if (type == 2) {
            btnInstall = AppContext.getContext().getString(R.string.version_update_btn_install);
        }
        StatsReporter.report(382084);
        DialogHelper.show(this, content, btnInstall, false, new UpdateDialogListener(this));
    }
}
