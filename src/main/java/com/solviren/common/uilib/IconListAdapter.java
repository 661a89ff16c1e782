package com.solviren.common.uilib;

import com.solviren.common.utils.ui.IconLoader;

/** A KBaseAdapter whose loader is set and read as its "loader". */
public abstract class IconListAdapter extends KBaseAdapter
{
    public void setLoader(IconLoader loader)
    {
        setIconLoader(loader);
    }

    public IconLoader getLoader()
    {
        return getIconLoader();
    }
}
