/*
 * Title bar whose click handler closes the battery mode layer through exitBatteryLayer, which
 * passes on the wave and scene-lock state.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.view.View;

import com.solviren.kingmaster.baseui.PageTitleBar;

class BatteryModeTitleButton extends PageTitleBar
{

    final BatteryModeLayer layer;

    BatteryModeTitleButton(BatteryModeLayer layer, Context context, String title)
    {
        super(context, title);
        this.layer = layer;
    }

    @Override
    public void onClick(View v)
    {
        layer.exitBatteryLayer();
    }

}
