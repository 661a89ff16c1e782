package com.solviren.common.uilib;

import android.widget.BaseAdapter;

import com.solviren.common.utils.ui.IconLoader;

/**
 * List adapter whose rows show app icons through the IconLoader that the page or the KBaseListView
 * hands it. Without a loader, rows keep the icons they were inflated with.
 */
public abstract class KBaseAdapter extends BaseAdapter
{
    private IconLoader iconLoader;

    public void setIconLoader(IconLoader iconLoader)
    {
        this.iconLoader = iconLoader;
    }

    public IconLoader getIconLoader()
    {
        return iconLoader;
    }
}
