/*
 * After the base title bar's own setup, sets the global background color and tints the title text
 * and back icon with the given color. It also gives the back button the white-title selector
 * background.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;

import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

class DetailTitleBar extends PageTitleBar {
    final int color;
    final BatterySaveDetailPage page;

    DetailTitleBar(BatterySaveDetailPage page, Context context, String title, int color) {
        super(context, title);
        this.page = page;
        this.color = color;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        titleLayout.setBackgroundResource(R.color.global_background_color);
        titleView.setTextColor(this.color);
        backButton.setColorFilter(color);
        backButton.setBackgroundResource(R.drawable.white_title_button_selector);
    }
}
