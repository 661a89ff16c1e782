package com.solviren.kingmaster.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

/**
 * A list page whose content view comes from the subclass (createContentView) with the list inside
 * it (getListViewId). Message 0 of the page handler asks the subclass to load its data again.
 */
public abstract class BaseSettingsPage extends BaseListPage {

    public BaseSettingsPage(Context context) {
        super(context);
    }

    @Override
    protected abstract View createContentView();

    protected abstract int getListViewId();

    /** The list's row selector; null keeps the default. */
    protected Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    protected void initView() {
        listView = (ListView) getContentView().findViewById(getListViewId());
        Drawable selector = getBackgroundDrawable();
        if (selector != null) {
            listView.setSelector(selector);
        }
        super.initView();
    }

    public void loadDataDelayed(long delayMillis) {
        getHandler().sendEmptyMessageDelayed(0, delayMillis);
    }
}
