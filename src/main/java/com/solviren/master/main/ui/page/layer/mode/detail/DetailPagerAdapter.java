/*
 * Supplies the detail ViewPager with one page per title. Each position's view comes from the
 * factory's cached page and is added to the container. That view also serves as the key object, so
 * isViewFromObject compares by identity. destroyItem only detaches the view, so the cached page
 * can be re-added later.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DetailPagerAdapter extends PagerAdapter {
    final BatterySaveDetailPage page;

    DetailPagerAdapter(BatterySaveDetailPage page) {
        this.page = page;
    }

    public int getCount() {
        return page.titles.length;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = page.pageFactory.getPage(page.getContext(), position).getContentView();
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
