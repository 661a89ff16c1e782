/*
 * A two-button dialog with a title, an icon and a message, built from a fixed layout in onCreate.
 * Many alias setters lead into a few core setters. Button clicks go to LeftClickListener and
 * RightClickListener, which read leftListener and rightListener at click time, run the callback
 * and then dismiss the dialog. The views exist only after onCreate, which the platform runs on
 * first show, so every setter that touches a view needs the dialog created first; setTitle alone
 * stores its value for later. Back presses can be routed through an optional DialogKeyListener.
 */
package com.solviren.kingmaster.baseui.dialog;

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

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.StyleRes;
import com.solviren.masterlib.ViewResourceIds;

public class CommonDialog extends Dialog {

    private Button leftButton;
    private Button rightButton;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Left package-visible alongside the two listener fields; the click handlers in this package
     * read those fields directly.
     */
    TextView contentView;
    private ImageView dividerView;

    /**
     * Read at click time rather than copied into the click handlers, so a listener set after show
     * still takes effect.
     */
    ButtonClickListener leftListener;
    ButtonClickListener rightListener;
    private DialogKeyListener keyListener;
    /**
     * Holds the last title so that one set before onCreate can be applied once the views exist.
     */
    private CharSequence title;

    public CommonDialog(Context context) {
        super(context, StyleRes.Theme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; the platform rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResourceIds.uninstall_dialog_common);
        titleView = (TextView) findViewById(ViewResourceIds.item_title);
        contentView = (TextView) findViewById(ViewResourceIds.item_content);
        leftButton = (Button) findViewById(ViewResourceIds.button_left);
        rightButton = (Button) findViewById(ViewResourceIds.button_right);
        dividerView = (ImageView) findViewById(ViewResourceIds.button_line);
        iconView = (ImageView) findViewById(ViewResourceIds.icon_title);
        // Applies a title that was set before the views existed; a later setTitle writes straight
        // to titleView.
        if (title != null)
            titleView.setText(title);
        // Each handler keeps a reference to this dialog and looks up the matching listener only
        // when clicked.
        leftButton.setOnClickListener(new LeftClickListener(this));
        rightButton.setOnClickListener(new RightClickListener(this));
    }

    /**
     * iconView is null until onCreate has run, so calling this before the first show throws.
     */
    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setTitleIcon(Drawable drawable) {
        setIcon(drawable);
    }

    public void setLeftListener(ButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(ButtonClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setLeftButtonListener(ButtonClickListener listener) {
        setLeftListener(listener);
    }

    public void setRightButtonListener(ButtonClickListener listener) {
        setRightListener(listener);
    }

    /** The negative button is the left one. */
    public void setNegativeButtonListener(ButtonClickListener listener) {
        setLeftListener(listener);
    }

    /** The positive button is the right one. */
    public void setPositiveButtonListener(ButtonClickListener listener) {
        setRightListener(listener);
    }

    public void setNegativeListener(ButtonClickListener listener) {
        setLeftListener(listener);
    }

    public void setPositiveListener(ButtonClickListener listener) {
        setRightListener(listener);
    }

    public void setKeyListener(DialogKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /** A title set before the first show is kept and put in place by onCreate. */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null)
            titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource through the dialog's context, then follows the same store-or-apply
        // path as the text overload.
        setTitle(getContext().getText(titleId));
    }

    /**
     * Alignment depends on length: a 20-character message is left-aligned, a 10-character one is
     * centred, and one of exactly 18 stays centred. A null content reaches length() and throws.
     * Like the other view setters, this needs onCreate to have run.
     */
    public void setContent(CharSequence content) {
        contentView.setText(content);
        if (content.length() > 18) {
            contentView.setGravity(Gravity.LEFT);
            contentView.setGravity(7);
        } else {
            contentView.setGravity(Gravity.CENTER);
        }
    }

    public void setContentText(CharSequence content) {
        setContent(content);
    }

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setMessage(int messageId) {
        setContent(getContext().getText(messageId));
    }

    public void setLeftText(CharSequence text) {
        leftButton.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightButton.setText(text);
    }

    /**
     * Resource-id overloads pass the id to Button.setText, which resolves it against the button's
     * own context.
     */
    public void setLeftButtonText(int textId) {
        leftButton.setText(textId);
    }

    public void setRightButtonText(int textId) {
        rightButton.setText(textId);
    }

    public void setNegativeButtonText(int textId) {
        leftButton.setText(textId);
    }

    public void setPositiveButtonText(int textId) {
        rightButton.setText(textId);
    }

    public void setNegativeText(int textId) {
        leftButton.setText(textId);
    }

    public void setPositiveText(int textId) {
        rightButton.setText(textId);
    }

    public void setPositiveText(CharSequence text) {
        rightButton.setText(text);
    }

    /** A style is a background drawable id for the button; 0 keeps the layout's background. */
    public void setPositiveButtonStyle(int style) {
        if (style != 0)
            rightButton.setBackgroundResource(style);
    }

    /**
     * Same rule as setPositiveButtonStyle, for the left button.
     */
    public void setNegativeButtonStyle(int style) {
        if (style != 0)
            leftButton.setBackgroundResource(style);
    }

    public void setPositiveVisibility(int visibility) {
        setRightVisibility(visibility);
    }

    /** Hides or shows the left button; the divider shows only while both buttons do. */
    public void setNegativeVisibility(int visibility) {
        leftButton.setVisibility(visibility);
        // Hiding the left button gives the right one the mid selector background; showing the left
        // one again does not restore the right one's earlier background.
        if (visibility == View.GONE)
            rightButton.setBackgroundResource(DrawableIds.common_dialog_button_mid_selector);
        updateDividerVisibility();
    }

    public void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
        if (visibility == View.GONE)
            leftButton.setBackgroundResource(DrawableIds.common_dialog_button_mid_selector);
        updateDividerVisibility();
    }

    void updateDividerVisibility() {
        // A button that is INVISIBLE counts as not shown here, so the divider is removed in that
        // case too.
        if (leftButton.getVisibility() == View.VISIBLE && rightButton.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses unless a key listener is set and returns false. Back is consumed here;
        // other keys go on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyListener != null) {
                if (keyListener.onKey(keyCode, event))
                    dismiss();
            } else {
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Any exception thrown by the platform show is swallowed, so the call returns as if it had
        // succeeded.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

}
