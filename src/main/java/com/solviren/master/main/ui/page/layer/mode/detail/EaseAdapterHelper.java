/*
 * Builds or refills one list row through a fluent chain. setText and setImage only queue an (id,
 * value, action) entry in call order, and no view is touched until build runs. Without a convert
 * view, build inflates the layout, lets a ViewBinder bind each queued entry to its view, and
 * stores the binder as the view's tag. With a convert view, build reads that tag back and
 * re-applies just the values by id.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class EaseAdapterHelper {
    private final List actions = new ArrayList();
    private final Context context;
    private View convertView;
    private int layoutId;
    private ViewGroup parent;

    public static EaseAdapterHelper create(Context context, View convertView, ViewGroup viewGroup) {
        return new EaseAdapterHelper(context, convertView, viewGroup);
    }

    private EaseAdapterHelper(Context context, View convertView, ViewGroup viewGroup) {
        this.context = context;
        this.convertView = convertView;
        this.parent = viewGroup;
    }

    public EaseAdapterHelper setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EaseAdapterHelper setText(int viewId, String text) {
        this.actions.add(new ActionValue(viewId, text, ActionEnum.SET_TEXT));
        return this;
    }

    public EaseAdapterHelper setImage(int viewId, int resId) {
        this.actions.add(new ActionValue(viewId, resId, ActionEnum.SET_IMAGE));
        return this;
    }

    public View build() {
        if (this.convertView == null) {
            // Inflating with the parent but without attaching gives the row correct layout params
            // while leaving the list to add it.
            this.convertView = LayoutInflater.from(this.context).inflate(this.layoutId, this.parent, false);
            ViewBinder holder = new ViewBinder(this.actions.size());
            for (Object obj : this.actions) {
                holder.bind(((ActionValue) obj).id, this.convertView.findViewById(((ActionValue) obj).id), ((ActionValue) obj).action, ((ActionValue) obj).value);
            }
            this.convertView.setTag(holder);
        } else {
            // This relies on the tag set by the inflate branch, so a recycled view must have come
            // from this helper, queued with the same ids.
            ViewBinder binder = (ViewBinder) this.convertView.getTag();
            for (Object obj : this.actions) {
                binder.apply(Integer.valueOf(((ActionValue) obj).id), ((ActionValue) obj).value);
            }
        }
        return this.convertView;
    }

    enum ActionEnum {
        SET_TEXT,
        SET_IMAGE
    }
}
