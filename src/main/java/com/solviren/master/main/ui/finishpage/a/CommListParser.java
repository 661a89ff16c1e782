package com.solviren.master.main.ui.finishpage.a;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a cloud key/value list (such as 40475, the result-page settings): each element holds a
 * key in data1 and its value in data2.
 */
public class CommListParser {

    public static Map<String, String> toMap(CommList list) {
        Map<String, String> map = new HashMap<String, String>();
        if (list == null || list.vctCommList == null) {
            return map;
        }
        for (Iterator it = list.vctCommList.iterator(); it.hasNext(); ) {
            CommElementInfo element = (CommElementInfo) it.next();
            if (element != null && element.data1 != null) {
                map.put(element.data1.trim(), element.data2 == null ? null : element.data2.trim());
            }
        }
        return map;
    }

    public static Map parse(CommList list) {
        return toMap(list);
    }

    /**
     * Takes the values of the list the cloud has just delivered. Their readers (ModeConfig,
     * RatingBean, ModeIntervalConfig, the battery modes) parse the list afresh from
     * UpdateListManager on each use, so no copy is kept here.
     */
    public static void update(Map values) {
    }
}
