package com.solviren.kingmaster.baseui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.kingstudio.purify.R;

/**
 * Builds the two-button update dialogs on CommonDialog: the left button is "later", the right one
 * confirms or installs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Update dialog. installText names the right button, null gives the plain positive text;
     * touchOutside lets a touch outside close it. Back calls onClose.
     */
    public static CommonDialog show(Context context, String content, String installText,
                                    boolean touchOutside, final DialogListener listener) {
        CommonDialog dialog = build(context, content, installText, touchOutside);
        dialog.setLeftListener(new ButtonClickListener() {
            @Override
            public boolean OnButtonClick(View view) {
                return listener.onLater();
            }
        });
        dialog.setRightListener(new ButtonClickListener() {
            @Override
            public boolean OnButtonClick(View view) {
                return listener.onInstall();
            }
        });
        dialog.setKeyListener(new DialogKeyListener() {
            @Override
            public boolean onKey(int keyCode, KeyEvent event) {
                listener.onClose();
                return true;
            }
        });
        return dialog;
    }

    /** Same dialog, answered through a DialogCallback; back closes it when shouldDismiss says so. */
    public static CommonDialog showConfirmDialog(Context context, String content, String confirmText,
                                                 boolean touchOutside, final DialogCallback callback) {
        CommonDialog dialog = build(context, content, confirmText, touchOutside);
        dialog.setLeftListener(new ButtonClickListener() {
            @Override
            public boolean OnButtonClick(View view) {
                return callback.onCancel();
            }
        });
        dialog.setRightListener(new ButtonClickListener() {
            @Override
            public boolean OnButtonClick(View view) {
                return callback.onConfirm();
            }
        });
        dialog.setKeyListener(new DialogKeyListener() {
            @Override
            public boolean onKey(int keyCode, KeyEvent event) {
                return callback.shouldDismiss();
            }
        });
        return dialog;
    }

    private static CommonDialog build(Context context, String content, String rightText, boolean touchOutside) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setTitle(R.string.update_tittle);
        dialog.setContent(content == null ? "" : content);
        dialog.setNegativeText(R.string.update_negtive_btn);
        if (TextUtils.isEmpty(rightText)) {
            dialog.setPositiveText(R.string.update_positive_btn);
        } else {
            dialog.setPositiveText(rightText);
        }
        dialog.setCanceledOnTouchOutside(touchOutside);
        return dialog;
    }
}
