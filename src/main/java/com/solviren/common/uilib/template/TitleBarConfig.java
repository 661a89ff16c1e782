package com.solviren.common.uilib.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingstudio.purify.R;

/**
 * The frame of a page: a title bar showing the title above the container that holds the page's
 * content. Subclasses bring their own bar through createView, getContentContainer and initViews.
 */
public class TitleBarConfig
{
    private final Context context;
    private final String title;
    private View rootView;

    public TitleBarConfig(Context context, String title)
    {
        this.context = context;
        this.title = title;
    }

    /** The whole frame, bar and container; built on the first call. */
    public View getRootView()
    {
        if (rootView == null)
        {
            rootView = createView();
            initViews();
            onViewCreated();
        }
        return rootView;
    }

    protected View createView()
    {
        return getLayoutInflater().inflate(R.layout.template_title_bar, null);
    }

    protected ViewGroup getContentContainer()
    {
        return (ViewGroup) getRootView().findViewById(R.id.template_container);
    }

    protected void initViews()
    {
        TextView titleView = (TextView) getRootView().findViewById(R.id.template_title);
        if (titleView != null)
            titleView.setText(title);
    }

    protected void onViewCreated()
    {
    }

    /** Puts the page's content into the container, in place of what it held. */
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        ViewGroup container = getContentContainer();
        if (container == null || view == null)
            return;
        container.removeAllViews();
        container.addView(view, params);
    }

    /** Shows or hides the bar: every part of the frame but the one holding the content. */
    public void setVisible(boolean visible)
    {
        View root = getRootView();
        if (!(root instanceof ViewGroup))
            return;
        ViewGroup frame = (ViewGroup) root;
        View container = getContentContainer();
        for (int i = 0; i < frame.getChildCount(); i++)
        {
            View child = frame.getChildAt(i);
            if (container == null || !holds(child, container))
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static boolean holds(View view, View target)
    {
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
        {
            if (v == view)
                return true;
        }
        return false;
    }

    public String getTitle()
    {
        return title;
    }

    public Context getContext()
    {
        return context;
    }

    public LayoutInflater getLayoutInflater()
    {
        return LayoutInflater.from(context);
    }
}
