/*
 * Provides an abstract card layout for the event center: a shared layout is inflated with a title
 * bar (icon, title, fold arrow, custom menu bar) and a body container. A subclass supplies the
 * body through getConvertView, which is called during construction. Enabling fold shows a
 * clickable arrow whose image follows the folded flag. Custom title menu views are accepted only
 * while fold is off, and clearTitleMenu removes them and hides the bar again.
 */
package com.bridera.lockersuit.eventcenter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockersuit.ColorIds;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;

public abstract class BaseCardView extends RelativeLayout {
    private RelativeLayout titleBarLayout = null;
    private ImageView cardIcon = null;
    private TextView cardTitle = null;
    private ImageView cardFold = null;
    private RelativeLayout titleMenuBar;

    /**
     * This flag is package-visible, and setCardFoldEnable reapplies it so the arrow image matches
     * the current state.
     */
    boolean folded = false;
    private boolean foldEnabled = false;

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The views are attached to this card, and this must happen before initTitleBar, whose
        // findViewById lookups need the inflated children.
        LayoutInflater.from(context).inflate(LayoutIds.base_card_layout, this, true);
        setBackgroundColor(getResources().getColor(ColorIds.card_base_bg));
        initTitleBar();
        // This runs inside the superclass constructor, so the subclass's getConvertView executes
        // before its own field initializers and constructor body have run.
        addConvertView();
    }

    private void initTitleBar() {
        titleBarLayout = (RelativeLayout) findViewById(IdRes.base_card_title_bar_layout);
        // The icon, fold arrow and title are looked up inside the title bar, not across the whole
        // card.
        cardIcon = (ImageView) titleBarLayout.findViewById(IdRes.card_icon);
        cardFold = (ImageView) titleBarLayout.findViewById(IdRes.card_fold);
        cardTitle = (TextView) titleBarLayout.findViewById(IdRes.card_title);
        titleMenuBar = (RelativeLayout) findViewById(IdRes.customed_title_menu_bar_container);
    }

    protected abstract View getConvertView();

    private void addConvertView() {
        View convertView = getConvertView();
        // A null body leaves the container empty.
        if (convertView != null) {
            RelativeLayout container = (RelativeLayout) findViewById(IdRes.base_card_container);
            container.addView(convertView);
        }
    }

    protected void setContainerHidden(boolean isConvertViewHidden) {
        if (isConvertViewHidden) {
            // GONE removes the body from layout entirely, so the requestLayout below makes the
            // card re-measure without that space.
            findViewById(IdRes.base_card_container).setVisibility(View.GONE);
        } else {
            findViewById(IdRes.base_card_container).setVisibility(View.VISIBLE);
        }
        requestLayout();
    }

    public void setCardIcon(Drawable icon) {
        cardIcon.setImageDrawable(icon);
    }

    public void setCardTitle(String title) {
        cardTitle.setText(title);
    }

    public void setCardFoldEnable(boolean enable) {
        foldEnabled = enable;
        // The arrow is shown and clickable only while fold is enabled. A null listener removes
        // click handling when fold is disabled.
        cardFold.setVisibility(foldEnabled ? View.VISIBLE : View.GONE);
        cardFold.setClickable(foldEnabled);
        OnClickListener clickListener = foldEnabled ? new FoldClickListener(this) : null;
        // This reapplies the current folded state so the arrow image is right as soon as it
        // becomes visible.
        setCardFolded(folded);
        cardFold.setOnClickListener(clickListener);
    }

    protected void addTitleMenuView(View v, RelativeLayout.LayoutParams layoutParams) {
        // Title menu views are only added while folding is disabled
        if (foldEnabled) {
            return;
        }
        if (v != null) {
            // The menu bar is fetched again by id before each add. Null layoutParams fall back to
            // addView's default parameters.
            titleMenuBar = (RelativeLayout) findViewById(IdRes.customed_title_menu_bar_container);
            if (layoutParams != null) {
                titleMenuBar.addView(v, layoutParams);
            } else {
                titleMenuBar.addView(v);
            }
            titleMenuBar.setVisibility(View.VISIBLE);
        }
    }

    protected void clearTitleMenu() {
        // This undoes addTitleMenuView: it drops every added view and hides the bar.
        titleMenuBar.removeAllViews();
        titleMenuBar.setVisibility(View.GONE);
    }

    /**
     * Only the flag and arrow image change here (false shows the up arrow, true the down arrow).
     * Hiding the body is left to setContainerHidden.
     */
    public void setCardFolded(boolean folded) {
        this.folded = folded;
        if (!this.folded) {
            this.cardFold.setImageResource(DrawableRes.locker_ic_keyboard_arrow_up_white_24dp);
        } else {
            this.cardFold.setImageResource(DrawableRes.locker_ic_keyboard_arrow_down_white_24dp);
        }
    }
}
