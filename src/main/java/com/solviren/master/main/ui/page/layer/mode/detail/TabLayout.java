/*
 * Lays out a vertical strip of text tabs above an indicator ViewPager that follows an associated
 * content pager. setItemsTitle creates one tab per title and must run before the first size
 * change, because onSizeChanged divides the width by the tab count. setScrollOffset scrolls the
 * indicator by (position + offset) × tabWidth and marks the nearest tab selected. updateScroll
 * with tabClicked set instead moves the content pager and notifies the tab listener.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.common.utils.system.DisplayUtil;
import com.kingstudio.purify.R;

public class TabLayout extends LinearLayout {
    private static final int defaultIndicatorColor = Color.parseColor("#395CF3");
    private ViewPager associatedPager;
    private ViewPager indicatorPager;
    int indicatorColor = defaultIndicatorColor;
    private int currentPosition;
    private int previousPosition;
    private TextView tabItemLayout;
    private OnTabSelectListener tabChangeListener;
    private int tabCount;
    private int tabWidth;
    private View[] tabViews;

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public TabLayout(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        init();
    }

    private void init() {
        // Orientation 1 is vertical, so the tab row stacks above the indicator pager.
        setOrientation(1);
        createIndicatorPager();
    }

    public void createIndicatorPager() {
        indicatorPager = new ViewPager(getContext());
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // tabCount is the divisor, so setItemsTitle must already have run; for example, a
        // 1080-pixel width over 3 tabs gives a tabWidth of 360.
        tabWidth = getWidth() / tabCount;
    }

    public void setAssociationViewPager(ViewPager viewPager) {
        // This stored pager is the one that updateScroll moves when a tab is clicked.
        associatedPager = viewPager;
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    public void setIndicatorHeightInDp(int height) {
        int sizeInPixels = DisplayUtil.dpToPx(height);
        if (indicatorPager != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorPager.getLayoutParams();
            // An indicator with no params yet gets match-parent width (−1) and the requested
            // height; otherwise only its height changes.
            if (params == null) {
                params = new LinearLayout.LayoutParams(-1, sizeInPixels);
            } else {
                params.height = sizeInPixels;
            }
            indicatorPager.setLayoutParams(params);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setTabItemLayout(TextView tabItemLayout) {
        this.tabItemLayout = tabItemLayout;
    }

    public void setItemsTitle(String[] strArr) {
        int length = strArr.length;
        tabCount = length;
        tabViews = new View[length];
        ViewPager pager = indicatorPager;
        LinearLayout tabsLayout = new LinearLayout(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < strArr.length; i++) {
            TextView tabView;
            // A supplied tabItemLayout is used only while it has no parent, so at most the first
            // tab uses it and later tabs are inflated from tab_layout_item.
            if (tabItemLayout != null && tabItemLayout.getParent() == null) {
                tabView = tabItemLayout;
            } else {
                tabView = (TextView) inflater.inflate(R.layout.tab_layout_item, tabsLayout, false);
            }
            tabView.setText(strArr[i]);
            tabView.setTag(i);
            tabView.setOnClickListener(new TabClickListener(this));
            tabsLayout.addView(tabView);
            tabViews[i] = tabView;
        }
        // Zero height with weight 1 lets the tab row fill whatever height the indicator pager
        // leaves over.
        LinearLayout.LayoutParams tabsParams = new LinearLayout.LayoutParams(-1, 0);
        tabsParams.weight = 1.0f;
        addView(tabsLayout, tabsParams);
        // The height is set before addView, so addView keeps these 3dp params for the indicator.
        setIndicatorHeightInDp(3);
        addView(pager);
        pager.setAdapter(new TabPagerAdapter(this, length));
        // The indicator pager starts on its last page, for example page 2 of 3.
        pager.setCurrentItem(length - 1);
    }

    public void setScrollOffset(int position, float positionOffset) {
        updateScroll(position, positionOffset, false);
    }

    final void updateScroll(int position, float positionOffset, boolean tabClicked) {
        if (!tabClicked) {
            // The scroll is negative: position 1, offset 0.5 and a tabWidth of 360 scroll to x =
            // −540.
            indicatorPager.scrollTo(-(int) ((position + positionOffset) * tabWidth), 0);
            // The positions change only when the page index changes, not for each fractional
            // offset.
            if (position != currentPosition) {
                previousPosition = currentPosition;
                currentPosition = position;
            }
        } else {
            // With tabClicked set, the pager and listener move to the position instead, and the indicator
            // is not scrolled.
            if (associatedPager != null) {
                associatedPager.setCurrentItem(position);
            }
            if (tabChangeListener != null) {
                tabChangeListener.onTabSelected(position);
            }
        }
        // Rounding picks the nearer tab, so 1 + 0.6 selects tab 2 and 1 + 0.4 keeps tab 1.
        setTabSelected(Math.round(position + positionOffset));
    }

    /**
     * Clears every tab and then selects one; position must be below the tab count set by
     * setItemsTitle.
     */
    public void setTabSelected(int position) {
        View[] viewArr = tabViews;
        int length = viewArr.length;
        for (int i = 0; i < length; i++) {
            viewArr[i].setSelected(false);
        }
        tabViews[position].setSelected(true);
    }

    public void setOnTabChangedListener(OnTabSelectListener onTabSelectListener) {
        tabChangeListener = onTabSelectListener;
    }
}
