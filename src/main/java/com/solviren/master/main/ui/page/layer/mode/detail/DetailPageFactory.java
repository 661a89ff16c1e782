/*
 * Creates one DetailListPage per battery mode and caches it by mode id. getPage maps a pager
 * position to a mode id and returns the cached page for that id. Otherwise it builds a page whose
 * header model holds the mode bean from BatteryModeManager, a code and a title string. clear
 * empties the cache, so later calls rebuild the pages.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.content.res.Resources;

import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;
import com.solviren.master.main.ui.page.layer.mode.detail.model.BatteryDetailInfo;
import com.kingstudio.purify.R;

import java.util.HashMap;
import java.util.Map;

public class DetailPageFactory {
    private Map pageCache = new HashMap();

    private BatteryDetailInfo buildHeaderModel(Context context, int modeId) {
        BatteryModeManager batteryModeManager = BatteryModeManager.getInstance();
        Resources resources = context.getResources();
        String title;
        int codeId;
        // Mode 1 pairs with code 10 and the smart header, mode 2 with 20 and the general header,
        // and any other id with 30 and the super header.
        if (modeId == 1) {
            codeId = 10;
            title = resources.getString(R.string.battery_save_detail_header_smart);
        } else if (modeId == 2) {
            codeId = 20;
            title = resources.getString(R.string.battery_save_detail_header_general);
        } else {
            codeId = 30;
            title = resources.getString(R.string.battery_save_detail_header_super);
        }
        BatteryModeBean bean = batteryModeManager.createModeBean(modeId);
        return new BatteryDetailInfo(bean, codeId, title);
    }

    private BaseUiItem createPage(Context context, int modeId) {
        return new DetailListPage(context, buildHeaderModel(context, modeId));
    }

    public BaseUiItem getPage(Context context, int position) {
        int modeId = toModeId(position);
        // Keys are the mode ids, not positions, so positions 2, 5 or −1 all share the mode-3 page.
        BaseUiItem page = (BaseUiItem) pageCache.get(modeId);
        if (page == null) {
            page = createPage(context, modeId);
            pageCache.put(modeId, page);
        }
        return page;
    }

    public void clear() {
        pageCache.clear();
    }

    public int toModeId(int modeId) {
        // Position 0 maps to mode 1, position 1 to mode 2, and everything else to mode 3.
        return modeId == 0 ? 1 : modeId == 1 ? 2 : 3;
    }
}
