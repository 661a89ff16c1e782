/*
 * Title bar whose child views come from inflated XML. After inflation it looks up the right icon,
 * the right operation button, the left icon, the title and two notice badges, styles them, and
 * keeps the references that the setters use. The package flag decides whether the right controls
 * get the white-title selector and the 'more' icon. The setters only change the visibility,
 * drawables, text and click listeners of those cached views.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.ColorIds;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.ViewResourceIds;

public class MainTitleBarContainer extends RelativeLayout {
    protected ImageView rightImageView;
    private ImageView leftImageView;
    protected ImageView rightOperEventView;
    protected TextView titleView;
    private View noticeOperEventView;
    private View noticeAdEventView;

    public MainTitleBarContainer(Context context) {
        this(context, null);
    }

    public MainTitleBarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the lookups must run here rather than in
        // the constructor.
        initViews();
    }


    private void initViews() {
        setBackgroundResource(ColorIds.global_background_color);
        // Every tappable control first gets the list-item selector background; in the main package
        // the two right controls are switched to the white-title selector below.
        this.findViewById(ViewResourceIds.right_iv).setBackgroundResource(DrawableIds.list_item_bg_selector);
        this.findViewById(ViewResourceIds.left_tv).setBackgroundResource(DrawableIds.list_item_bg_selector);
        this.findViewById(ViewResourceIds.right_oper_event).setBackgroundResource(DrawableIds.list_item_bg_selector);

        rightImageView = (ImageView) this.findViewById(ViewResourceIds.right_iv);

        rightOperEventView = (ImageView) this.findViewById(ViewResourceIds.right_oper_event);
        // The operation button always gets its drawable here; the right icon keeps whatever image
        // the layout gave it unless the package flag replaces it.
        Drawable operDrawable = getResources().getDrawable(DrawableIds.main_oper_event);
        rightOperEventView.setImageDrawable(operDrawable);

        if (PackageFlags.isMainPackage) {
            Drawable rightImageDrawable = getResources().getDrawable(DrawableIds.black_common_more);
            rightImageView.setImageDrawable(rightImageDrawable);
            rightImageView.setBackgroundResource(DrawableIds.km_white_title_button_selector);
            rightOperEventView.setBackgroundResource(DrawableIds.km_white_title_button_selector);
        }
        titleView = (TextView) this.findViewById(ViewResourceIds.title_tv);
        titleView.setTextColor(this.getContext().getResources().getColor(ColorIds.text_primary_color));
        noticeOperEventView = (View) this.findViewById(ViewResourceIds.notice_oper_event);
        noticeAdEventView = (View) this.findViewById(ViewResourceIds.notice_ad_event);

        leftImageView = (ImageView) this.findViewById(ViewResourceIds.left_tv);
        // The left icon starts hidden, and setLeftImageIcon does not change that; only
        // setLeftImageVisibility shows it.
        leftImageView.setVisibility(GONE);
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
        if (leftImageView != null) {
            leftImageView.setVisibility(visibility);
        }
    }

    public void setLeftImageIcon(Drawable draw) {
        // Either a missing view or a null drawable leaves the current icon untouched.
        if (leftImageView != null && draw != null) {
            leftImageView.setImageDrawable(draw);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setNoticeVisible(boolean isVisible) {
        if (noticeOperEventView != null) {
            // The badge is shown only while the operation button itself is visible, so call this
            // after setRightOperEventVisibility; hiding the button later does not hide a badge
            // that is already shown.
            if (isVisible && (rightOperEventView != null && rightOperEventView.getVisibility() == View.VISIBLE)) {
                noticeOperEventView.setVisibility(VISIBLE);
            } else {
                noticeOperEventView.setVisibility(GONE);
            }
        }
    }

    public void setAdNoticeVisible(boolean isVisible) {
        if (noticeAdEventView != null) {
            if (isVisible) {
                noticeAdEventView.setVisibility(VISIBLE);
            } else {
                noticeAdEventView.setVisibility(GONE);
            }
        }
    }

    public void setRightImage(Drawable img) {
        // A null drawable is ignored entirely; a non-null one also forces the icon visible,
        // undoing an earlier setRightImageVisibility(GONE).
        if (img != null) {
            rightImageView.setImageDrawable(img);
            rightImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    public void setRightOperEvent(Drawable img) {
        // Like setRightImage, a real drawable also makes the button visible, which lets
        // setNoticeVisible show its badge.
        if (img != null && rightOperEventView != null) {
            rightOperEventView.setImageDrawable(img);
            rightOperEventView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightOperEventOnClickListener(OnClickListener listener) {
        if (rightOperEventView != null) {
            rightOperEventView.setOnClickListener(listener);
        }
    }

    /**
     * Returns the cached right icon, which is null until inflation finishes.
     */
    public ImageView getmRightImageView() {
        return rightImageView;
    }
}
