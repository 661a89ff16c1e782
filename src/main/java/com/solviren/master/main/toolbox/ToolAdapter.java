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

/**
 * Adapter over ToolboxItem objects for the toolbox grid.
 */
class ToolAdapter extends BaseAdapter {
    final ToolboxPage page;
    private List items;

    public ToolAdapter(ToolboxPage paramToolboxPage, List paramList) {
        this.page = paramToolboxPage;
        this.items = paramList;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int paramInt) {
        return getToolItem(paramInt);
    }

    public ToolboxItem getToolItem(int paramInt) {
        // Positions at or past the count return null. Negative positions are not checked.
        if (paramInt < getCount()) {
            return (ToolboxItem) this.items.get(paramInt);
        }
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView = null;

        // Recycled views are reused; only a missing one is inflated.
        if (paramView == null) {
            localView = LayoutInflater.from(this.page.getContext()).inflate(R.layout.main_toolbox_item, paramViewGroup, false);
        } else {
            localView = paramView;
        }
        ToolboxItem localToolItem = getToolItem(paramInt);
        ImageView iconImageView = (ImageView) BaseUiItem.findView(localView, R.id.tool_icon);
        TextView titleTextView = (TextView) BaseUiItem.findView(localView, R.id.tool_title);
        LinearLayout progressLinearLayout = (LinearLayout) BaseUiItem.findView(localView, R.id.progress_layout);
        ProgressBar progressBar = (ProgressBar) BaseUiItem.findView(localView, R.id.progress);
        View noticeView = BaseUiItem.findView(localView, R.id.tool_notice);
        View toolItemView = BaseUiItem.findView(localView, R.id.tool_item);

        try {
            if (localToolItem != null) {
                localToolItem.bindViews(toolItemView, titleTextView, progressLinearLayout, progressBar);
                // Sets the key to the value getKey already returns, which is null in the base
                // item.
                localToolItem.setKey(localToolItem.getKey());
                // icon--diplay
                if (localToolItem.getIcon() != null) {
                    iconImageView.setImageDrawable(localToolItem.getIcon());
                } else {
                    // URL icons go through the page's async loader, keyed by the URL's hash code.
                    if (!TextUtils.isEmpty(localToolItem.getIconUrl()))
                        this.page.imageLoader.display(localToolItem.getIconUrl(), iconImageView, Integer.valueOf(localToolItem.getIconUrl().hashCode()));
                }
                titleTextView.setText(localToolItem.getTitle());
                // GONE is passed in, but the returned value decides visibility.
                progressLinearLayout.setVisibility(localToolItem.getProgressVisibility(View.GONE));
                if (localToolItem.hasNotice()) {
                    noticeView.setVisibility(View.VISIBLE);
                } else {
                    noticeView.setVisibility(View.GONE);
                }

                // itemList --onclick
                toolItemView.setOnClickListener(new ToolItemClickListener(this, localToolItem));
            }
        } catch (Exception localException) {
        }
        return localView;

    }
}
