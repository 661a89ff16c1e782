/*
 * Registry of ActionView objects keyed by view id, so a value can later be pushed into a view by
 * its id alone.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.util.SparseArray;
import android.view.View;

class ViewBinder
{
    private final SparseArray views;

    public ViewBinder(int viewCount)
    {
        views = new SparseArray(viewCount);

    }

    public void bind(int id, View view, EaseAdapterHelper.ActionEnum action, Object value)
    {
        ActionView actionView = register(id, view, action);

        actionView.applyValue(value);
    }

    public ActionView register(int id, View view, EaseAdapterHelper.ActionEnum action)
    {
        ActionView actionView = new ActionView(view, action);
        // Registering the same id again replaces the earlier ActionView.
        views.put(id, actionView);
        return actionView;
    }

    /**
     * The key must have been registered first; an unknown key gives null from the SparseArray and
     * the call on it fails.
     */
    public void apply(Integer actionKey, Object value)
    {
        ((ActionView) views.get(actionKey)).applyValue(value);
    }
}
