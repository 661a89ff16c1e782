package com.solviren.masterlib.notifycenter.theme.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.solviren.masterlib.notifycenter.theme.model.ThemeItem;

/**
 * A tap on a picture marks it and shows it in the preview; the last entry ("photo_add") opens
 * the image picker instead.
 */
class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final NotifyThemeContainer container;

    ThemeItemClickListener(NotifyThemeContainer container) {
        this.container = container;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ThemeItem item = container.adapter.getThemeItem(position);
        if (item == null) {
            return;
        }
        if (TextUtils.equals(item.getName(), "photo_add")) {
            container.openImagePicker();
        } else {
            container.adapter.setSelectedPosition(position);
            container.previewImage.setThemeItem(item);
        }
    }
}
