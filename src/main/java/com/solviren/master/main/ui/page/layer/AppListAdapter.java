/*
 * Binds the layer's selected apps to RecyclerView rows: each row shows the app name, an icon
 * loaded by package and a green or gray tick for its checked state, and tapping a row toggles that
 * state through AppItemClickListener.
 */
package com.solviren.master.main.ui.page.layer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviren.master.main.mode.AppEntity;
import com.kingstudio.purify.R;

class AppListAdapter extends RecyclerView.Adapter {
    final KmMemoryViewLayer layer;

    AppListAdapter(KmMemoryViewLayer layer){
        this.layer = layer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layer.getInflater().inflate(R.layout.memory_page_list_recycler_item, parent, false);
        return  new AppViewHolder(layer, view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions index selectedApps, the same list getItemCount sizes, so the two stay in step.
        AppEntity appInfo = (AppEntity) layer.selectedApps.get(position);
        String pkg = appInfo.getAppPkg();
        String name = appInfo.getAppName();
        boolean isChecked = appInfo.isCheck();
        // A new listener is set on each bind, capturing the checked state at this moment.
        holder.itemView.setOnClickListener(new AppItemClickListener(this, appInfo, isChecked));
        ImageView icon = ((AppViewHolder)holder).iconView;
        ImageView checker = ((AppViewHolder)holder).checkView;
        ((AppViewHolder)holder).nameView.setText(name);
        layer.getToastHelper().loadIcon(pkg, icon, layer.getContext().getResources().getDrawable(R.drawable.default_icon));

        // Every bind sets one of the two ticks, so a recycled row never keeps the tick of its
        // previous app.
        if(isChecked)
            checker.setImageResource(R.drawable.ic_tick_green);
        else
            checker.setImageResource(R.drawable.ic_tick_gray);
    }

    @Override
    public int getItemCount() {
        return layer.selectedApps.size();
    }
}
