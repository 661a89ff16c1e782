/*
 * Holds the icon, name and check views of one app row, looked up once when the row is created so
 * each bind needn't search again.
 */
package com.solviren.master.main.ui.page.layer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingstudio.purify.R;

class AppViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView nameView;
    ImageView checkView;
    final KmMemoryViewLayer layer;
    AppViewHolder(KmMemoryViewLayer layer, View itemView) {
        super(itemView);
        this.layer = layer;

        // The IDs come from memory_page_list_recycler_item, which AppListAdapter inflates.
        iconView = (ImageView) itemView.findViewById(R.id.image);
        nameView = (TextView) itemView.findViewById(R.id.name);
        checkView = (ImageView) itemView.findViewById(R.id.check);
    }
}
