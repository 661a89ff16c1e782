package com.solviren.masterlib.notifycenter.notifydex.cloud;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import com.solviren.masterlib.network.updatelist.UpdateListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the quick-panel records from cloud list 40419: data1 uniId, data2 data type, data3 title,
 * data4 package, data5 activity, data6 icon url, data7 "language;open style", data8 and data9 the
 * lowest and highest app version (-1: no upper bound), data10 the order. Until the cloud has sent
 * that list, the built-in switches are shown in their default order.
 */
public final class CloudItemLoader {
    private static final String[] DEFAULT_SWITCHES = {
            "com.quick.wifi", "com.quick.mobile.data", "com.quick.blue.tooth", "com.quick.gps",
            "com.quick.rotation", "com.quick.ringer", "com.quick.auto.brightness",
            "com.quick.flash.light", "com.quick.air.plane", "com.quick.km", "com.quick.system.setting"};

    private CloudItemLoader() {
    }

    public static List loadCloudItems() {
        List items = new ArrayList();
        CommList list = UpdateListManager.getInstance().getCommList(40419);
        if (list != null && list.vctCommList != null) {
            for (Object element : list.vctCommList) {
                try {
                    items.add(parse((CommElementInfo) element));
                } catch (RuntimeException e) {
                    // a malformed record is skipped
                }
            }
        }
        if (items.isEmpty()) {
            for (int i = 0; i < DEFAULT_SWITCHES.length; i++) {
                CloudItem item = new CloudItem();
                item.setUniId(DEFAULT_SWITCHES[i]);
                item.setDataType(2);
                item.setOrder(i);
                items.add(item);
            }
        }
        return items;
    }

    private static CloudItem parse(CommElementInfo element) {
        CloudItem item = new CloudItem();
        item.setUniId(element.data1);
        item.setDataType(Integer.parseInt(element.data2.trim()));
        item.setTitle(element.data3);
        item.setPkgName(element.data4);
        item.setClassName(element.data5);
        item.setIconUrl(element.data6);
        String[] style = element.data7.split(";");
        if (style.length == 2) {
            item.setLanguage(Integer.parseInt(style[0].trim()));
            item.setOpenStyle(Integer.parseInt(style[1].trim()));
        }
        if (element.data8.trim().length() > 0) {
            item.setMinVercode(Integer.parseInt(element.data8.trim()));
        }
        if (element.data9.trim().length() > 0) {
            item.setMaxVercode(Integer.parseInt(element.data9.trim()));
        }
        if (element.data10.trim().length() > 0) {
            item.setOrder(Integer.parseInt(element.data10.trim()));
        }
        return item;
    }
}
