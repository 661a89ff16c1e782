/*
 * Title bar for a main page that, once its XML children are inflated, looks up its child views,
 * gives the bar and its left and right buttons background resources and hides the left image.
 * Callers then set the title, the right image, the right operation-event icon, their click
 * listeners and two notice badges on the right. The operation-event badge shows only while the
 * operation-event icon itself is visible, so setRightOperEvent or setRightOperEventVisibility must
 * come before setNoticeVisible(true). Setters that use rightImageView or titleView without a check
 * need onFinishInflate to have run first.
 */
package com.solviren.master.main.ui.page.layer.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.master.main.ui.page.view.PowerEnterIcon;
import com.kingstudio.purify.R;

/**
 * 标题栏视图
 */
public class CommMainTitleBarView extends RelativeLayout {
    protected ImageView rightImageView;

    protected TextView titleView;
    protected ImageView rightOperEventView;

    private View noticeOperEventView;
    private View noticeAdEventView;

    private ImageView leftImageView;

    private PowerEnterIcon powerEnterIcon;

    public CommMainTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommMainTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child lookups only work here, after inflation has attached the children; called from the
        // constructors, findViewById would return null.
        initViews();
    }

    private void initViews() {
        setBackgroundResource(R.color.global_background_color);
        setBackgroundResource(R.color.global_background_color);
        findViewById(R.id.right_iv).setBackgroundResource(R.drawable.list_item_bg_selector);
        findViewById(R.id.left_tv).setBackgroundResource(R.drawable.list_item_bg_selector);
        findViewById(R.id.right_oper_event).setBackgroundResource(R.drawable.list_item_bg_selector);
        rightImageView = (ImageView) findViewById(R.id.right_iv);
        // rightOperEventView, noticeOperEventView and noticeAdEventView may be absent from a
        // layout; their setters check for null, except setRightOperEvent.
        rightOperEventView = (ImageView) findViewById(R.id.right_oper_event);
        titleView = (TextView) findViewById(android.support.v4.R.color.notification_material_background_media_default_color);
        titleView.setTextColor(getContext().getResources().getColor(R.color.text_primary_color));
        noticeOperEventView = findViewById(R.id.notice_oper_event);
        noticeAdEventView = findViewById(R.id.notice_ad_event);


        leftImageView = (ImageView) findViewById(R.id.left_tv);
        powerEnterIcon = (PowerEnterIcon) findViewById(R.id.power_enter_icon);
        leftImageView.setVisibility(View.GONE);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setRightOperEventVisibility(int visibility) {
        if (rightOperEventView != null) {
            rightOperEventView.setVisibility(visibility);
        }
    }

    public void setLeftImageVisibility(int visibility) {
    }

    public void setLeftImageIcon(Drawable image) {
    }

    public PowerEnterIcon getPowerEnterIcon() {
        return powerEnterIcon;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 右上角的通知
     */
    public void setNoticeVisible(boolean isShow) {
        if (noticeOperEventView != null) {
            // The badge follows the icon: with isShow true but the icon hidden or missing, it is
            // set GONE, e.g. after setRightOperEventVisibility(View.GONE) a call with true still
            // hides it.
            if (isShow && rightOperEventView != null && rightOperEventView.getVisibility() == View.VISIBLE) {
                noticeOperEventView.setVisibility(View.VISIBLE);
            } else {
                noticeOperEventView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 右上角广告通知
     */
    public void setAdNoticeVisible(boolean isShow) {
        if (noticeAdEventView != null) {
            if (isShow) {
                noticeAdEventView.setVisibility(View.VISIBLE);
            } else {
                noticeAdEventView.setVisibility(View.GONE);
            }
        }
    }

    public void setRightImage(Drawable image) {
        // A null drawable is ignored, leaving the current image and its visibility as they were
        // rather than hiding the view.
        if (image != null) {
            rightImageView.setImageDrawable(image);
            rightImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
    }

    public void setRightOperEvent(Drawable image) {
        if (image != null) {
            // Unlike the visibility and listener setters, this path has no null check on
            // rightOperEventView, so the layout must contain right_oper_event.
            rightOperEventView.setImageDrawable(image);
            rightOperEventView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightOperEventOnClickListener(OnClickListener listener) {
        if (rightOperEventView != null) {
            rightOperEventView.setOnClickListener(listener);
        }
    }

    public ImageView getmRightImageView() {
        return rightImageView;
    }

}
