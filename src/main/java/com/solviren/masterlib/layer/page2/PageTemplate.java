/*
 * TitleBarConfig base that creates no content or container view and does nothing on init, leaving
 * subclasses to supply content. setContentView forwards only non-null views to TitleBarConfig; a
 * null view is dropped without any call.
 */
package com.solviren.masterlib.layer.page2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.uilib.template.TitleBarConfig;

public class PageTemplate extends TitleBarConfig
{
    public PageTemplate(Context context, String title)
    {
        super(context, title);
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected ViewGroup createContainerView() {
        return null;
    }

    @Override
    protected void onInit() {
        //do nothing
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        if(view != null)
        {
            super.setContentView(view, params);
        }
    }
}
