/*
 * Base page that keeps several Page objects in one PageController and passes its own lifecycle,
 * key, message and activity-result events on to them. The constructor builds the content host and
 * the controller from the two abstract factories. createTitleBarConfig wraps them in a
 * PageLayerTemplate whose content view comes from the controller. Most callbacks reach only the
 * page whose id getCurrentPage returns, looked up through getPage, while handleMessage and
 * onDestroy walk every page in getStates. onDestroy then resets the controller and drops the host,
 * the template and the root-check callback.
 */
package com.solviren.masterlib.layer.page2;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.kingmaster.baseui.BaseRootCheckCallback;
import com.solviren.masterlib.layer.page.Page;
import com.solviren.masterlib.layer.page.PageController;
import com.solviren.masterlib.layer.page.PageFactory;
import com.solviren.masterlib.layer.page.PageHost;

import java.util.Iterator;
import java.util.Map;

/**
 * 类名称 : PageLayer
 * 功能描述 : 由PageController管理多个Page，并把生命周期与按键事件转发给当前Page
 */
public abstract class PageLayer extends BasePage
{
	protected PageTemplate template;

    protected PageHost contentHost;
    PageController pageManager;

    /**
     * Created on the first getRootCheckCallback call and cleared in onDestroy; PageBackHandler
     * forwards results only while this is non-null.
     */
    BaseRootCheckCallback backHandler;

 	public PageLayer( Context context)
	{
		this(context, null);
	}

	public PageLayer( Context context, String title)
	{
		this(context, title, null);
	}

	public PageLayer( Context context, String title, String secondTitle)
	{
		super(context, title, secondTitle);
        // This runs from the constructor, so subclass overrides of createContentHost and
        // createPageFactory are called before the subclass's own field initializers have run and
        // must not depend on them.
        getRootManager();
	}

    /**
     * 初始化PagerManager
     */
    private void getRootManager() {
        contentHost = createContentHost();
        pageManager = new PageController(context, contentHost, createPageFactory());
    }

    protected abstract PageFactory createPageFactory();

    protected abstract PageHost createContentHost();

    @Override
    protected TitleBarConfig createTitleBarConfig() {
        // The template's content view is pageManager's content view, so pageManager has to be set
        // by the time the template builds its content.
        template = new PageLayerTemplate(this, getContext(), getTitle());
        return template;
    }

    protected abstract String getTitle();

    @Override
    protected View createContentView() {
        //creator in PageLayerTemplate，not create content here.
        return null;
    }

    @Deprecated
    @Override
    protected void setData(Object data) {
        //do nothing
    }

    protected Page getPage(int pageId)
    {
        return getPageManager().getPage(pageId);
    }

    protected PageController getPageManager(){return pageManager;}

    @Override
	protected void handleMessage( Message msg)
	{
		super.handleMessage(msg);

        // Every stored page receives the message, not only the current one; null entries are
        // skipped.
        Iterator<Map.Entry<Integer, Page>> itrator = getPageManager().getStates().entrySet().iterator();
        Page t;

        while(itrator.hasNext())
        {
            t = itrator.next().getValue();
            if(t != null)
            {
                t.handleMessage(msg);
            }
        }
	}

	@Override
	protected boolean onKeyDown( int keyCode,  KeyEvent event)
	{
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // While the controller animates, back is consumed and dispatchActive(false) is called
            // instead of reaching any page.
            if (getPageManager().isAnimating())
            {
                getPageManager().dispatchActive(false);
                return true;
            }

            Page currentPage = getPage(getPageManager().getCurrentPage());

            if (currentPage != null)
            {
                int pageId = currentPage.getPageId();

                // Pages 0 and 1 decide alone: their onKeyEvent result is returned unchanged.
                if (pageId == 0 || pageId == 1)
                {
                    return currentPage.onKeyEvent(keyCode, event);
                }


                // Any other page that leaves back unhandled is replaced by page 1, and the key
                // counts as consumed either way.
                if (!currentPage.onKeyEvent(keyCode, event))
                {
                    // 其他页面未处理返回键时，切回页面1
                    getPageManager().showPage(1, true, new Object[0]);
                }

                return true;
            }

        }

		// Keys other than back, and back with no current page, are reported as not handled.
		return false;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onStart();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onPause();
		}
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onDestroy();
		}
	}
	@Override
	protected void onActivityResult( int requestCode,  int resultCode,  Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent data)
	{
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onNewIntent(data);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

        Iterator<Map.Entry<Integer, Page>> itrator = getPageManager().getStates().entrySet().iterator();
        Page t;

        while(itrator.hasNext())
        {
            t = itrator.next().getValue();
            if(t != null)
            {
                t.onResume();
            }
        }

        backHandler = null;
        // The controller is reset and the host and template are dropped only after the loop over
        // pages, which still needs getStates.
        getPageManager().reset();

        contentHost = null;
        template = null;
	}
	@Override
	public boolean isFullScreen()
	{
		return false;
	}

	@Override
	public boolean isTranslucent()
	{
		return false;
	}

	@Override
	protected RootCheckCallback getRootCheckCallback()
	{
		// Built once and reused; after onDestroy clears it, the next call builds a new
		// PageBackHandler.
		if(backHandler == null)
		{
			backHandler = new PageBackHandler(PageLayer.this, PageLayer.this);
		}
		return backHandler;
	}

	@Override
	public void onShow( int param)
	{
		// Each show, hide and trim call reaches BasePage first and then only the current page.
		super.onShow(param);
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onShow(param);
		}
	}

	@Override
	public void onHide( int param)
	{
		super.onHide(param);
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onHide(param);
		}
	}

	@Override
	public void onTrimMemory( int param)
	{
		super.onTrimMemory(param);
		Page currentPage = getPage(getPageManager().getCurrentPage());
		if (currentPage != null)
		{
			currentPage.onTrimMemory(param);
		}
	}
}
