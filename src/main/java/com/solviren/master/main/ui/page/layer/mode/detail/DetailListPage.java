/*
 * Builds one detail list from a BatteryDetailInfo model. The constructor keeps the model's items
 * and inflates the content layout. It then adds a header that shows the model's mode as progress,
 * together with its title, and attaches a DetailListAdapter. The adapter reads items and
 * getHostContext from this page, so both must be set before initViews runs, and the constructor
 * sets them in that order.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.master.main.ui.page.layer.mode.KmModeProgressView;
import com.solviren.master.main.ui.page.layer.mode.detail.model.BatteryDetailInfo;
import com.kingstudio.purify.R;

import java.util.List;

public class DetailListPage extends BaseUiItem {
    private ListView listView;
    private Context context;
    private LayoutInflater inflater;
    private BatteryDetailInfo model;
    List items;

    DetailListPage(Context hostContext, BatteryDetailInfo model) {
        this.context = hostContext;
        inflater = LayoutInflater.from(hostContext);
        this.model = model;
        items = model.getItems();
        initViews();
    }

    public Context getHostContext() {
        return context;
    }

    private void initViews() {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.battery_save_list_content_layout, null);
        listView = (ListView) view.findViewById(R.id.battery_detail_single_page_list_view);
        setContentView(view);
        View listHeadView = inflater.inflate(R.layout.battery_save_list_head_layout, listView, false);
        KmModeProgressView modeView = (KmModeProgressView) listHeadView.findViewById(R.id.battery_detail_head_circle);
        TextView desc = (TextView) listHeadView.findViewById(R.id.battery_detail_head_desc);
        modeView.setProgress(model.getMode());
        desc.setText(model.getTitle());
        DetailListAdapter adapter = new DetailListAdapter(this);
        // The header is added before setAdapter, which older platform versions require for header
        // views.
        listView.addHeaderView(listHeadView);
        listView.setAdapter(adapter);
    }
}
