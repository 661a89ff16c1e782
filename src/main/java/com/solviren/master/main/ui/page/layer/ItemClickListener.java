/*
 * Handles a choice in the settings popup: the item with id 0 opens a settings screen, and every
 * choice closes the popup.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;
import com.solviren.kingmaster.toolbox.processwall.clean.ui.CleanWhiteListActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final KmMemoryViewLayer layer;
    ItemClickListener(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int mode, long id) {
        // Only id 0 starts an activity; in root mode it is the clean white list screen, otherwise
        // the accessibility clean setting screen.
        if (id == 0) {
            Intent intent = new Intent();
            if (layer.isRootMode) {
                intent.setClass(layer.getContext(), CleanWhiteListActivity.class);
            } else {
                intent.setClass(layer.getContext(), AccessCleanSettingActivity.class);
            }
            layer.getActivity2().startActivity(intent);
        }
        layer.settingsPopup.dismiss();
    }
}
