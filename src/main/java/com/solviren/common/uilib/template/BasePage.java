package com.solviren.common.uilib.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.ui.IconLoader;

/**
 * One screen of the app, hosted by a BaseActivity. The page supplies its content view and its
 * title bar; the host builds them into its window and passes on the lifecycle, keys, results and
 * new intents. Messages sent through getHandler() reach handleMessage on the main thread.
 */
public abstract class BasePage
{
    protected Context context;

    /** Title of the default title bar; a page built without one shows no bar unless it makes its own. */
    private final String title;

    private TitleBarConfig titleBar;

    private View contentView;

    private View rootView;

    private IconLoader iconLoader;

    private RootCheckCallback rootHelper;

    private final Handler handler = new PageHandler(this);

    public BasePage(Context context)
    {
        this(context, null);
    }

    public BasePage(Context context, String title)
    {
        this.context = context;
        this.title = title;
    }

    protected abstract View createContentView();

    /** The frame around the content; by default a plain bar with the page's title, if it has one. */
    protected TitleBarConfig createTitleBar()
    {
        return title == null ? null : new TitleBarConfig(context, title);
    }

    /**
     * Builds the title bar first, then the content, and puts the content into the bar's container.
     * Returns the view the host shows: the bar's frame, or the content alone without a bar.
     */
    final View buildView()
    {
        titleBar = createTitleBar();
        contentView = createContentView();
        if (titleBar != null)
        {
            titleBar.setContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = titleBar.getRootView();
        }
        else
        {
            rootView = contentView;
        }
        return rootView;
    }

    /** Runs once the views are built, before onCreate. */
    protected void initView()
    {
    }

    /** Hands the page data; the host passes none itself. */
    protected void setData(Object data)
    {
    }

    protected void onCreate(Bundle savedInstanceState)
    {
    }

    protected void onStart()
    {
    }

    protected void onResume()
    {
    }

    protected void onPause()
    {
    }

    protected void onStop()
    {
    }

    protected void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        if (iconLoader != null)
        {
            iconLoader.release();
            iconLoader = null;
        }
    }

    protected void onNewIntent(Intent intent)
    {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    /** Returns true when the page consumed the key. */
    protected boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }

    protected boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return false;
    }

    /** Returns true when the page handled back itself; otherwise the host goes back. */
    protected boolean onBackPressed()
    {
        return false;
    }

    protected void handleMessage(Message msg)
    {
    }

    /** The root check this page runs through getRootHelper; none by default. */
    protected RootCheckCallback createRootCheckCallback()
    {
        return null;
    }

    /** Whether the page needs accessibility set up before its work; none by default. */
    public boolean needsAccessSetup()
    {
        return false;
    }

    /** The page's root check, made on first use. */
    public RootCheckCallback getRootHelper()
    {
        if (rootHelper == null)
            rootHelper = createRootCheckCallback();
        return rootHelper;
    }

    /** Where the root check hands its result. */
    public void onResult(int result)
    {
    }

    public Handler getHandler()
    {
        return handler;
    }

    public Context getContext()
    {
        return context;
    }

    public Activity getActivity()
    {
        return context instanceof Activity ? (Activity) context : null;
    }

    public Intent getIntent()
    {
        Activity activity = getActivity();
        return activity != null ? activity.getIntent() : null;
    }

    public LayoutInflater getLayoutInflater()
    {
        return LayoutInflater.from(context);
    }

    public LayoutInflater getInflater()
    {
        return getLayoutInflater();
    }

    public Resources getResources()
    {
        return context.getResources();
    }

    public String getString(int resId)
    {
        return context.getString(resId);
    }

    public String getString(long resId)
    {
        return getString((int) resId);
    }

    public String getResString(long resId)
    {
        return getString(resId);
    }

    public String formatString(int resId, Object... args)
    {
        return context.getString(resId, args);
    }

    public String getFormattedString(int resId, Object... args)
    {
        return formatString(resId, args);
    }

    public int getColor(int resId)
    {
        return getResources().getColor(resId);
    }

    public int getColor(long resId)
    {
        return getColor((int) resId);
    }

    public Drawable getDrawable(int resId)
    {
        return getResources().getDrawable(resId);
    }

    public View getContentView()
    {
        return contentView;
    }

    /** What the host shows: the title bar's frame, or the content alone. */
    public View getRootView()
    {
        return rootView;
    }

    /** The view that holds the content: the bar's container, or null without a bar. */
    public ViewGroup getContainer()
    {
        return titleBar != null ? titleBar.getContentContainer() : null;
    }

    public ViewGroup getRootLayout()
    {
        return getContainer();
    }

    /** Loads app icons for this page's lists; released when the page is destroyed. */
    public IconLoader getIconLoader()
    {
        if (iconLoader == null)
            iconLoader = new IconLoader(context);
        return iconLoader;
    }

    static class PageHandler extends Handler
    {
        final BasePage page;

        PageHandler(BasePage page)
        {
            super(Looper.getMainLooper());
            this.page = page;
        }

        @Override
        public void handleMessage(Message msg)
        {
            page.handleMessage(msg);
        }
    }
}
