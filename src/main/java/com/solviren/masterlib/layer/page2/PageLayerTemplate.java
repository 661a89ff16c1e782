/*
 * Content provider for PageLayer's title bar layout: createContentView returns whatever view the
 * owning layer's pageManager gives at the time it is called.
 */
package com.solviren.masterlib.layer.page2;

import android.content.Context;
import android.view.View;

/**
 * 类名称 : PageLayerTemplate
 * 功能描述 : 以PageController的内容视图作为PageLayer的内容
 */
class PageLayerTemplate extends PageTemplate
{
    final PageLayer owner;

    PageLayerTemplate(PageLayer pageLayer, Context context, String title)
    {
        super(context,title);
        owner = pageLayer;
    }

    @Override
    protected View createContentView()
    {
        return owner.pageManager.getContentView();
    }
}
