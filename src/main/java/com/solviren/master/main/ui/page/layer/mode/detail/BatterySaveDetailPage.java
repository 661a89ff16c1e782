/*
 * Builds a three-tab detail page with a custom title bar and a content layout whose ViewPager is
 * linked to a TabLayout. DetailPagerAdapter reads titles for its page count and pageFactory for
 * its page views, so initView assigns both before setAdapter. initView reads initialPage only
 * once, so setEntry takes effect only if it is called before initView.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

public class BatterySaveDetailPage extends BasePage {
    String[] titles;
    DetailPageFactory pageFactory;
    private int initialPage;

    public BatterySaveDetailPage(Context context) {
        super(context);
    }

    @Override
    protected TitleBarConfig createTitleBar() {
        Resources rv = getContext().getResources();
        String title = rv.getString(R.string.battery_save_detail_title);
        int titleColor = rv.getColor(R.color.text_primary_color);
        PageTitleBar titleBar = new DetailTitleBar(this, this.getContext(), title, titleColor);
        // The back button finishes the hosting activity.
        titleBar.setOnBackClickListener(new DetailCloseListener(this));
        return titleBar;
    }

    @Override
    protected void setData(Object data) {
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.battery_save_detail_content_layout, null, false);
    }

    @Override
    protected void initView() {
        View contentView = getContentView();
        ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
        TabLayout tabls = (TabLayout) contentView.findViewById(R.id.tab_layout);
        PagerAdapter adapter = new DetailPagerAdapter(this);
        titles = new String[]{getString(R.string.call_reminder), getString(R.string.battery_save_detail_information), getString(R.string.brief_introduction)};
        tabls.setItemsTitle(titles);
        tabls.setAssociationViewPager(viewPager);
        pageFactory = new DetailPageFactory();
        // With three titles this keeps two offscreen pages, so every tab's view stays attached
        // once it has been created.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After pageFactory is nulled, the adapter can no longer build pages, because it reads
        // this field.
        pageFactory.clear();
        pageFactory = null;
    }

    /**
     * Entry 2 maps to tab 1 and entry 3 to tab 2; any other value, including the default 1, maps
     * to tab 0.
     */
    public void setEntry(int entry) {
        if (entry == 2) {
            initialPage = 1;
        } else if (entry == 3) {
            initialPage = 2;
        } else {
            initialPage = 0;
        }
    }
}
