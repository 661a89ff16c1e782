package com.solviren.common.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solviren.common.utils.ui.IconLoader;

/**
 * List view that hands its IconLoader to a KBaseAdapter set on it, before or after the loader.
 */
public class KBaseListView extends ListView
{
    private IconLoader iconLoader;

    public KBaseListView(Context context)
    {
        super(context);
    }

    public KBaseListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIconLoader(IconLoader iconLoader)
    {
        this.iconLoader = iconLoader;
        if (getAdapter() instanceof KBaseAdapter)
            ((KBaseAdapter) getAdapter()).setIconLoader(iconLoader);
    }

    public void setToastHelper(IconLoader iconLoader)
    {
        setIconLoader(iconLoader);
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        if (adapter instanceof KBaseAdapter && iconLoader != null)
            ((KBaseAdapter) adapter).setIconLoader(iconLoader);
        super.setAdapter(adapter);
    }
}
