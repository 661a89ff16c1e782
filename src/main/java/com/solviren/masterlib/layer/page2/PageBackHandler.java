/*
 * Root-check callback that PageLayer hands out from getRootCheckCallback. It always reports itself
 * enabled, and it forwards a root result to its delegate only while the owning layer still holds a
 * backHandler, which onDestroy clears.
 */
package com.solviren.masterlib.layer.page2;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.baseui.BaseRootCheckCallback;

/**
 * 类名称 : PageBackHandler
 * 功能描述 : PageLayer使用的RootCheckCallback
 */
class PageBackHandler extends BaseRootCheckCallback {
    final PageLayer owner;

    PageBackHandler(PageLayer pageLayer, BasePage binder)
    {
        super(binder);
        owner = pageLayer;
    }

    @Override
    protected boolean isEnabled() {
        return true;
    }
    
    @Override
    public void onRootResult( int param)
    {
        if(owner.backHandler != null){
            getDelegate().onRootResult(param);
        }
    }
}
