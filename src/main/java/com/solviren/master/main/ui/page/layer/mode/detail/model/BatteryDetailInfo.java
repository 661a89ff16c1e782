/*
 * Turns a BatteryModeBean into a titled list of DetailItemModel rows, each with an icon, a title
 * string id and a display text, built once in the constructor. Brightness becomes a percent or the
 * auto label, screen timeout becomes seconds, and the on/off settings become localized toggle
 * labels through formatToggle. Callers read the mode, the title and the prepared rows through the
 * getters.
 */
package com.solviren.master.main.ui.page.layer.mode.detail.model;

import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

public class BatteryDetailInfo
{
    private BatteryModeBean modeBean;

    private List items;

    private int mode;
    private String title;

    public BatteryDetailInfo(BatteryModeBean bean, int mode, String title)
    {
        this.modeBean = bean;
        this.items = buildItems(bean);
        this.mode = mode;
        this.title = title;
    }

    private List buildItems(BatteryModeBean bean)
    {
        //构造一个模式需要改变的所有的内容
        List list = new ArrayList();

        Context context = KApplication.getAppContext();
        String brightStr;
        int brightIntValue = bean.getBrightness();
        // A brightness of -1 shows the auto label instead of a percent.
        if (-1 == brightIntValue)
        {
            brightStr = context.getString(R.string.battery_detail_item_value_auto);
        }
        else
        {
            // The value is scaled against 255 and rounded up: 128 gives ceil(50.2) = 51%, 255
            // gives 100%.
            brightStr = formatPercent((int) Math.ceil((brightIntValue / 255f) * 1 * 100));
        }
        DetailItemModel brightModel = new DetailItemModel(R.drawable.detail_ic_screen, R.string.battery_detail_item_title_brightness,
                brightStr);

        DetailItemModel lockModel = new DetailItemModel(R.drawable.detail_ic_screentimeout, R.string.battery_detail_item_title_screen_timeout,
                formatSeconds(bean.getLockScreen()));

        DetailItemModel voiceModel = new DetailItemModel(R.drawable.detail_ic_sound, R.string.battery_detail_item_title_sound,
                formatToggle(bean.getRingerState()));
        DetailItemModel motionModel = new DetailItemModel(R.drawable.detail_ic_vibration, R.string.battery_detail_item_title_vibrate,
                formatToggle(bean.getVibratorState()));
        DetailItemModel bluetoothModel = new DetailItemModel(R.drawable.detail_ic_bluetooth, R.string.battery_detail_item_title_bluetooth,
                formatToggle(bean.getBluetoothState()));
        DetailItemModel dataModel = new DetailItemModel(R.drawable.detail_ic_network, R.string.battery_detail_item_title_data,
                formatToggle(bean.getMobileState()));
        DetailItemModel wifiModel = new DetailItemModel(R.drawable.detail_ic_wifi, R.string.battery_detail_item_title_wifi,
                formatToggle(bean.getWifiState()));

        // The display order differs from the build order: data and wifi come right after the
        // timeout, ahead of sound, vibration and bluetooth.
        list.add(brightModel);
        list.add(lockModel);
        list.add(dataModel);
        list.add(wifiModel);
        list.add(voiceModel);
        list.add(motionModel);
        list.add(bluetoothModel);

        return list;
    }

    private String formatSeconds(int second)
    {
        // Plain concatenation, so 30 becomes 30s with no conversion to minutes.
        String value = second + "s";
        return value;
    }

    /**
     * Appends a percent sign, so 51 becomes 51%.
     */
    private String formatPercent(int second)
    {
        String value = second + "%";
        return value;
    }

    /**
     * Maps 1 to the on label, 0 to off and -1 to not changed; any other state yields an empty
     * string.
     */
    private String formatToggle(int state)
    {
        String text = "";

        Context context = KApplication.getAppContext();
        if (1 == state)
        {
            text = context.getString(R.string.battery_detail_item_value_on);
        }
        else if (0 == state)
        {
            text = context.getString(R.string.battery_detail_item_value_off);
        }
        else if (-1 == state)
        {
            text = context.getString(R.string.battery_detail_item_value_not_changed);
        }

        return text;
    }

    public int getMode()
    {
        return mode;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Returns the list built in the constructor itself, so changes made by the caller show up in
     * this object.
     */
    public List getItems()
    {
        return items;
    }
}
