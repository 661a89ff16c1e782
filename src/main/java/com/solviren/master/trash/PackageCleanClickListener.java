/*
 * Starts a package-specific scan from the text typed into the activity, or shows a prompt when
 * that text is empty.
 */
package com.solviren.master.trash;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class PackageCleanClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    PackageCleanClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String packageName = activity.packageNameInput.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length; a string of spaces passes and is
        // sent to cleanManager as typed.
        if (TextUtils.isEmpty(packageName)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("请先输入包名");
            builder.setTitle("提示");
            builder.setPositiveButton("确认",
                    new ConfirmDismissListener(this));
            builder.setNegativeButton("取消", new CancelDismissListener(this));
            builder.create().show();
            // Returning here keeps cleanManager from being called with an empty name; both dialog
            // buttons only dismiss.
            return;
        }
        activity.cleanManager.a(packageName, activity.packageScanListener);
    }
}
