/*
 * Feeds ToolboxItem objects to the toolbox grid. Each row is inflated or recycled, and its views
 * are handed to the item. Icon, title, progress visibility and notice flag are then filled in from
 * the item, and a listener that runs the item's execute is attached last.
 */
package com.solviren.master.main.toolbox;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.kingmaster.baseui.BaseUiItem;
import com.kingstudio.purify.R;

import java.util.List;

class ToolAdapter extends BaseAdapter {
    final ToolboxPage page;
    private List items;

    public ToolAdapter(ToolboxPage page, List items) {
        this.page = page;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return getToolItem(position);
    }

    public ToolboxItem getToolItem(int position) {
        // Positions at or past the end give null rather than throwing, and getView then leaves the
        // row unfilled.
        if (position < getCount()) {
            return (ToolboxItem) this.items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Recycled rows keep whatever the previous item set, which is why the notice view's
        // visibility is set in both branches and the click listener is replaced on each bind.
        if (convertView == null) {
            view = LayoutInflater.from(this.page.getContext()).inflate(R.layout.main_toolbox_item, parent, false);
        } else {
            view = convertView;
        }
        ToolboxItem item = getToolItem(position);
        ImageView iconImageView = (ImageView) BaseUiItem.findView(view, R.id.tool_icon);
        TextView titleTextView = (TextView) BaseUiItem.findView(view, R.id.tool_title);
        LinearLayout progressLinearLayout = (LinearLayout) BaseUiItem.findView(view, R.id.progress_layout);
        ProgressBar progressBar = (ProgressBar) BaseUiItem.findView(view, R.id.progress);
        View noticeView = BaseUiItem.findView(view, R.id.tool_notice);
        View toolItemView = BaseUiItem.findView(view, R.id.tool_item);

        try {
            if (item != null) {
                // The item keeps these views after the call, replacing any it held from an earlier
                // bind.
                item.bindViews(toolItemView, titleTextView, progressLinearLayout, progressBar);
                item.setKey(item.getKey());
                // icon--diplay
                if (item.getIcon() != null) {
                    iconImageView.setImageDrawable(item.getIcon());
                } else {
                    if (!TextUtils.isEmpty(item.getIconUrl()))
                        this.page.imageLoader.display(item.getIconUrl(), iconImageView, Integer.valueOf(item.getIconUrl().hashCode()));
                }
                titleTextView.setText(item.getTitle());
                progressLinearLayout.setVisibility(item.getProgressVisibility(View.GONE));
                if (item.hasNotice()) {
                    noticeView.setVisibility(View.VISIBLE);
                } else {
                    noticeView.setVisibility(View.GONE);
                }

                // itemList --onclick
                toolItemView.setOnClickListener(new ToolItemClickListener(this, item));
            }
        } catch (Exception e) {
        }
        return view;

    }
}
