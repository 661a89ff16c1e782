/*
 * Handles taps in the memory page's settings popup. The item with id 0 opens the clean whitelist
 * screen when the result data is enabled, and the accessibility clean settings screen otherwise.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;
import com.solviren.kingmaster.toolbox.processwall.clean.ui.CleanWhiteListActivity;

class WhiteListItemClickListener implements AdapterView.OnItemClickListener {

    final MemoryResultLayer layer;

    WhiteListItemClickListener(MemoryResultLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (0 == id) {
            Intent intent = new Intent();
            if (layer.resultData.isEnabled()) {
                intent.setClass(layer.getContext(), CleanWhiteListActivity.class);
            } else {
                intent.setClass(layer.getContext(), AccessCleanSettingActivity.class);
            }
            layer.getActivity2().startActivity(intent);
        }
        // The popup is dismissed on every tap, including taps on items whose id is not 0.
        layer.settingPopup.dismiss();
    }
}
