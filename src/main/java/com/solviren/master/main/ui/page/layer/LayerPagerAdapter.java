/*
 * Pager adapter over the guide layer's pageViews list, where each page key is the view itself.
 * instantiateItem adds the view at index 0 of the container and returns it, and destroyItem
 * removes it again. A null list gives a count of zero. Positions outside the list are ignored, and
 * instantiateItem returns null for them.
 */
package com.solviren.master.main.ui.page.layer;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LayerPagerAdapter extends PagerAdapter {
    final StartGuideLayer layer;

    LayerPagerAdapter(StartGuideLayer l) {
        this.layer = l;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (layer.pageViews != null && position >= 0 && position < layer.pageViews.size()) {
            container.removeView((View) layer.pageViews.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (layer.pageViews == null || position < 0 || position >= layer.pageViews.size()) {
            return null;
        }
        container.addView((View) layer.pageViews.get(position), 0);
        return layer.pageViews.get(position);
    }

    @Override
    public int getCount() {
        return layer.pageViews != null ? layer.pageViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
