package com.solviren.kingmaster.baseui;

import android.content.Context;
import android.view.View;

/**
 * A part of a screen built around one view: the subclass inflates it and hands it in with
 * setContentView (or setRootView), then looks its children up with findView.
 */
public class BaseUiItem {

    private View contentView;

    public static View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setRootView(View view) {
        contentView = view;
    }

    public void setItemView(View view) {
        contentView = view;
    }

    public View getRootView() {
        return contentView;
    }

    /** Takes {@code view} as the item's view (a list row's recycled view). */
    public View registerResizableView(View view) {
        contentView = view;
        return view;
    }

    /** The child {@code id} of the item's view. */
    public View registerResizableView(int id) {
        return findView(id);
    }

    public View getContentView() {
        return contentView;
    }

    public View getItemView() {
        return contentView;
    }

    public View findView(int id) {
        return findView(contentView, id);
    }

    public Context getContext() {
        return contentView == null ? null : contentView.getContext();
    }

    public int getColor(long resId) {
        return getContext().getResources().getColor((int) resId);
    }
}
