/*
 * Base for pages hosting a ViewPager. The constructor creates an empty page vector, an inflater
 * and a NotifyPagerAdapter that shares the vector, and subclasses supply the page titles. The
 * pager field is left unset here.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.solviren.common.uilib.template.BasePage;

import java.util.Vector;

public abstract class NotifyPagerBase extends BasePage {
    protected NotifyPagerAdapter adapter;
    protected LayoutInflater inflater;
    protected ViewPager pager;
    protected Vector<View> pages;

    protected abstract CharSequence pageTitle(int position);

    public NotifyPagerBase(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.pages = new Vector();
        this.inflater = LayoutInflater.from(getContext());
        // The adapter holds this same vector, so views added to pages reach it without another
        // setPages call.
        this.adapter = new NotifyPagerAdapter(this, this.pages);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setData(Object data) {
    }
}
