package com.solviren.kingmaster.toolbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.DialogKeyListener;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.StyleRes;
import com.solviren.masterlib.ViewResourceIds;

/**
 * Dialog with an icon, title, content and two buttons. Either button runs its listener, if one is
 * set, and then always dismisses.
 */
public class CommonDialog extends Dialog {

    private Button leftButton;
    private Button rightButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private ImageView dividerView;

    ButtonClickListener leftListener;
    ButtonClickListener rightListener;
    private DialogKeyListener keyListener;

    public CommonDialog(Context context) {
        super(context, StyleRes.Theme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResourceIds.uninstall_dialog_common);
        titleView = (TextView) findViewById(ViewResourceIds.item_title);
        contentView = (TextView) findViewById(ViewResourceIds.item_content);
        leftButton = (Button) findViewById(ViewResourceIds.button_left);
        rightButton = (Button) findViewById(ViewResourceIds.button_right);
        dividerView = (ImageView) findViewById(ViewResourceIds.button_line);
        iconView = (ImageView) findViewById(ViewResourceIds.icon_title);
        // The setters below use these views, so they work only after onCreate has run, which
        // happens on the first show or create.
        leftButton.setOnClickListener(new LeftClickListener(this));
        rightButton.setOnClickListener(new RightClickListener(this));
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setLeftListener(ButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(ButtonClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
        // Content longer than 18 characters is left-aligned and shorter content is centered.
        if (content.length() > 18) {
            contentView.setGravity(Gravity.LEFT);
            contentView.setGravity(7);
        } else {
            contentView.setGravity(Gravity.CENTER);
        }
    }

    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    public void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
        // When the right button is gone, the left button takes the middle-button background.
        // Making the right button visible again does not restore it.
        if (visibility == View.GONE)
            leftButton.setBackgroundResource(DrawableIds.common_dialog_button_mid_selector);
        updateDividerVisibility();
    }

    /**
     * The divider shows only when both buttons are visible.
     */
    void updateDividerVisibility() {
        if (leftButton.getVisibility() == View.VISIBLE && rightButton.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses unless a key listener is set and returns false. The event still goes on
        // to the base class either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyListener != null) {
                if (keyListener.onKey(keyCode, event))
                    dismiss();
            } else {
                dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        try {
            // Any exception from showing is swallowed, so the dialog may simply not appear.
            super.show();
        } catch (Exception e) {
        }
    }

}
