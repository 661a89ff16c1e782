package com.solviren.masterlib.notifyclean.cloud;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.text.TextUtils;

import com.solviren.masterlib.network.updatelist.UpdateListManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud's notification-clean list (40235): one element per package, data1 the package, data2
 * its action (-1 keeps it out of the clean).
 */
public class CloudFilterList {
    public static final int LIST_ID = 40235;

    /**
     * The cloud's actions by package; packages kept out go into excluded, the others also into
     * filterOptions when it is given (the package filter then always lists them).
     */
    public static Map load(HashMap excluded, HashMap filterOptions) {
        Map actions = new HashMap();
        CommList list = UpdateListManager.getInstance().getCommList(LIST_ID);
        if (list == null || list.vctCommList == null) {
            return actions;
        }
        for (Object o : list.vctCommList) {
            CommElementInfo item = (CommElementInfo) o;
            if (TextUtils.isEmpty(item.data1)) {
                continue;
            }
            int action;
            try {
                action = Integer.parseInt(item.data2.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (action < 0) {
                if (excluded != null) {
                    excluded.put(item.data1, Integer.valueOf(action));
                }
            } else {
                actions.put(item.data1, Integer.valueOf(action));
                if (filterOptions != null) {
                    filterOptions.put(item.data1, Integer.valueOf(action));
                }
            }
        }
        return actions;
    }
}
