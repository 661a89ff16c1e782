/*
 * Title bar with a left button and a right button whose content is either text or an icon, plus a
 * red dot badge on the right. Child views are resolved once after inflation; the right-side
 * children are searched only inside rightButton. setRightText and setRightImage each make
 * rightButton visible and hide the other child, so the later of the two calls decides what shows.
 * Null or empty text and null drawables are ignored, leaving the previous content in place.
 */
package com.solviren.master.main.ui.page.layer.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.R;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 带返回按钮和标题的控制条视图
 */
public class CommTitleBarView extends RelativeLayout {
    protected View iconBgView;

    protected ViewGroup leftButton;
    protected ImageView leftIconView;

    protected ViewGroup rightButton;
    protected ImageView rightIconView;

    protected TextView titleView;
    protected TextView rightTextView;
    protected View redDotView;

    public CommTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        iconBgView = findViewById(R.color.notification_icon_bg_color);
        leftButton = (ViewGroup) findViewById(com.kingstudio.purify.R.id.left_button);
        leftIconView = (ImageView) findViewById(com.kingstudio.purify.R.id.left_iv);

        rightButton = (ViewGroup) findViewById(com.kingstudio.purify.R.id.right_button);
        // Searching inside rightButton keeps these ids from matching views elsewhere in the bar;
        // rightButton is dereferenced here, so the layout must contain right_button.
        rightIconView = (ImageView) rightButton.findViewById(com.kingstudio.purify.R.id.right_iv);

        titleView = (TextView) findViewById(android.support.v4.R.color.notification_material_background_media_default_color);
        rightTextView = (TextView) rightButton.findViewById(com.kingstudio.purify.R.id.right_tv);

        redDotView = rightButton.findViewById(com.kingstudio.purify.R.id.notice_red_dot);
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            // Null and empty titles both become an empty String, so getTitle later reads back an
            // empty String rather than null.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            titleView.setText(title);
        }
    }

    public String getTitle() {
        if (titleView != null) {
            // The cast relies on the text having been set as a plain String, as setTitleText does.
            return (String) titleView.getText();
        }

        return "";
    }

    public void setRightText(String text) {
        if (text != null && text.length() > 0) {
            rightTextView.setText(text);

            rightButton.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
            rightIconView.setVisibility(View.GONE);
        }
    }

    public void setRightTextBg(int resId) {
        // Only positive ids are applied; 0, which Android uses for no resource, leaves the current
        // background in place.
        if (resId > 0) {
            rightTextView.setBackgroundResource(resId);
        }
    }

    public void setRightTextColor(int resId) {
        rightTextView.setTextColor(resId);
    }

    public void setRightTextSize(float size) {
        // The size is read in dp, so 14 gives 14dp scaled by screen density rather than 14 pixels.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * Toggles the whole right button, icon included, not just the text child.
     */
    public void setRightTextVisible(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setRightImage(Drawable image) {
        if (image != null) {
            rightIconView.setImageDrawable(image);
            rightButton.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);
            rightIconView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightRedDot(boolean show) {
        if (show) {
            redDotView.setVisibility(VISIBLE);
        } else {
            redDotView.setVisibility(GONE);
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public ImageView getmRightImageView() {
        return rightIconView;
    }

    public ViewGroup getmLeftLayout() {
        return leftButton;
    }

}
