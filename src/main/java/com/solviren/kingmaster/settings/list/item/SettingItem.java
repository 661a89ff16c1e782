package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.QSwitchCheckBox;

/**
 * One row of a settings list. The row is drawn from km_setting_item; each kind shows the parts it
 * uses and hides the rest. The adapter lists only visible rows, and a tap calls onClick.
 */
public abstract class SettingItem {

    /** The views of a row; icon and iconView name the same left image. */
    public static class ViewHolder {
        public ImageView icon;
        public ImageView iconView;
        public ImageView actionView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView summaryView;
        public QSwitchCheckBox switchView;
        public ProgressBar progressBar;
    }

    private ViewHolder holder;

    public abstract String getTitle(Context context);

    public abstract void onClick(Context context);

    public boolean isVisible() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getSummary(Context context) {
        return null;
    }

    public String getSubtitle(Context context) {
        return null;
    }

    public boolean isChecked() {
        return false;
    }

    public boolean isSwitchable() {
        return false;
    }

    public ViewHolder getViewHolder() {
        return holder;
    }

    public ViewHolder getHolder() {
        return holder;
    }

    View getView(Context context, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.km_setting_item, parent, false);
            ViewHolder h = new ViewHolder();
            h.iconView = (ImageView) view.findViewById(R.id.km_setting_icon);
            h.icon = h.iconView;
            h.actionView = (ImageView) view.findViewById(R.id.km_setting_action);
            h.titleView = (TextView) view.findViewById(R.id.km_setting_title);
            h.subtitleView = (TextView) view.findViewById(R.id.km_setting_subtitle);
            h.summaryView = (TextView) view.findViewById(R.id.km_setting_summary);
            h.switchView = (QSwitchCheckBox) view.findViewById(R.id.km_setting_switch);
            h.progressBar = (ProgressBar) view.findViewById(R.id.km_setting_progress);
            view.setTag(h);
        }
        holder = (ViewHolder) view.getTag();
        holder.iconView.setVisibility(View.GONE);
        holder.actionView.setVisibility(View.GONE);
        holder.switchView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        setText(holder.titleView, getTitle(context));
        setText(holder.subtitleView, getSubtitle(context));
        setText(holder.summaryView, getSummary(context));
        view.setEnabled(isEnabled());
        // A reused row may come from a kind that greyed these.
        holder.titleView.setEnabled(true);
        holder.summaryView.setEnabled(true);
        bind(context, holder);
        return view;
    }

    /** Shows the kind's own parts; called on each draw. */
    protected void bind(Context context, ViewHolder holder) {
    }

    static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
