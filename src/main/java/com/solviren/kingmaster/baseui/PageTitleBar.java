package com.solviren.kingmaster.baseui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.template.TitleBarConfig;

/**
 * The title bar of a page: a back button, the title and an optional right button over the page's
 * content. The back button calls onClick, which runs the back listener if one is set and else
 * finishes the page's activity. createTitleView gives the bar's own view.
 */
public class PageTitleBar extends TitleBarConfig implements View.OnClickListener {

    protected View titleLayout;
    protected TextView titleView;
    protected ImageView backButton;
    protected ImageView rightButton;
    private View.OnClickListener backListener;

    public PageTitleBar(Context context, String title) {
        super(context, title);
    }

    protected View createTitleView() {
        return getLayoutInflater().inflate(R.layout.km_page_title_bar, null);
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(getContext());
        container.setId(R.id.template_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    protected void initViews() {
        View root = getRootView();
        titleLayout = root.findViewById(R.id.km_title_layout);
        titleView = (TextView) root.findViewById(R.id.template_title);
        backButton = (ImageView) root.findViewById(R.id.km_title_back);
        rightButton = (ImageView) root.findViewById(R.id.km_title_right);
        setupViews();
    }

    /** Puts the title and the back action on the views; subclasses restyle them after this. */
    protected void setupViews() {
        if (titleView != null) {
            titleView.setText(getTitle());
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (backListener != null) {
            backListener.onClick(view);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public View getView() {
        return getRootView();
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public void setContent(View view, ViewGroup.LayoutParams params) {
        setContentView(view, params);
    }

    public void setTitle(String title) {
        getRootView();
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    /** The view a title-bar menu drops down from: the right button. */
    public View getMenuView() {
        return rightButton;
    }

    public ImageView getRightButton() {
        getRootView();
        return rightButton;
    }

    public void setRightVisibility(int visibility) {
        getRightButton().setVisibility(visibility);
    }

    public void setRightVisible(boolean visible) {
        setRightVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightIcon(Drawable drawable) {
        getRightButton().setImageDrawable(drawable);
    }

    public void setRightBackground(int resId) {
        getRightButton().setBackgroundResource(resId);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        getRightButton().setOnClickListener(listener);
    }
}
