package com.solviren.common.uilib.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Activity that shows the page from createPage (which may be null for an activity with no
 * screen): it builds the page's title bar and content into the window and passes the lifecycle,
 * keys, back, activity results and new intents on to the page.
 */
public abstract class BaseActivity extends Activity
{
    private BasePage page;

    public abstract BasePage createPage();

    public BasePage getPage()
    {
        return page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        page = createPage();
        if (page == null)
            return;
        View view = page.buildView();
        if (view != null)
            setContentView(view);
        page.initView();
        page.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (page != null)
            page.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (page != null)
            page.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (page != null)
            page.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (page != null)
            page.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (page != null)
            page.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (page != null)
            page.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null)
            page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (page != null && page.onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (page != null && page.onKeyUp(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        if (page != null && page.onBackPressed())
            return;
        super.onBackPressed();
    }
}
