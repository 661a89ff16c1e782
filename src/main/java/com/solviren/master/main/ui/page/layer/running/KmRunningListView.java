/*
 * Header-plus-list view of running apps whose checkboxes decide which apps go into purifyMap,
 * keyed by package name. setDataList first puts every item with a package into the selection, then
 * a background task sums memory, refreshes the header and feeds the adapter. Header clicks select
 * or clear all rows through selectAll, and row changes arrive through onItemChecked; both paths
 * rebuild expectedPromoteBattery and expectedTimePromote in recalculateStats from the selected
 * apps' memory. While setIsAnimating(true) is in force, the list swallows every touch.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.page.layer.running.adapter.RunningListAdapter;
import com.solviren.master.main.ui.page.scenes.SceneSwitcher;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.kingstudio.purify.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KmRunningListView extends ListView implements OnItemCheckListener
{
    private ImageView iconView;
    /**
     * Package-visible so the header listeners can read and flip it.
     */
    CheckBox checkBox;
    private TextView titleView, subtitleView, memoryView;

    /**
     * Set from outside through setIsAnimating and checked on every touch dispatch.
     */
    private boolean animating = false;

    RunningListAdapter adapter;
    /**
     * Selected apps keyed by package name; a second item with the same package replaces the first
     * and counts only once.
     */
    private HashMap purifyMap = new HashMap();
    /**
     * Package-visible because DataLoadTask passes it to the adapter as the battery figure for the
     * rows.
     */
    int expectedPromoteBattery;
    private long expectedTimePromote;

    public KmRunningListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public KmRunningListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initHeader(context);
        adapter = new RunningListAdapter(context);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    private void initHeader(Context context)
    {
        View head = LayoutInflater.from(context).inflate(R.layout.running_list_head_view_layout, null);

        iconView = (ImageView) head.findViewById(R.id.running_head_icon);
        checkBox = (CheckBox) head.findViewById(R.id.running_head_checkbox);
        checkBox.setOnClickListener(new HeaderCheckListener(this));
        head.setOnClickListener(new HeaderToggleListener(this));

        titleView = (TextView) head.findViewById(R.id.running_head_text);
        subtitleView = (TextView) head.findViewById(R.id.running_head_text_two);
        memoryView = (TextView) head.findViewById(R.id.running_head_memory_text);

        // The scene type read here fixes the header icon once, at construction; refreshHeader
        // never changes the icon.
        SceneSwitcher switcher = ScenesManager.getInstance().getSwitcher();

        if (3 == switcher.getType())
        {
            iconView.setImageDrawable(AppContext.get().getDrawable(R.drawable.running_headview_memory));
            subtitleView.setVisibility(View.GONE);
        }
        else if (2 == switcher.getType())
        {
            iconView.setImageDrawable(AppContext.get().getDrawable(R.drawable.running_headview_battery));
            subtitleView.setVisibility(View.GONE);
        }
        else
        {
            iconView.setImageDrawable(AppContext.get().getDrawable(R.drawable.running_headview_global));
            subtitleView.setVisibility(View.VISIBLE);
        }

        // initHeader runs before setAdapter in the constructor, which older ListView versions
        // require for header views.
        addHeaderView(head);
    }

    /**
     * Returns the memory held by every app in the list, selected or not, which becomes the
     * adapter's total for per-row shares; a null or empty list returns 0 and leaves the header as
     * it was.
     */
    long refreshHeader(List list)
    {
        long memoryTotal = 0;
        String titleStr = "", subStr = "";

        if ((null != list) && !list.isEmpty())
        {
            for (Object o : list)
            {
                AppEntity pi = (AppEntity) o;
                memoryTotal += pi.getMemoryHold();
            }

            // Brings expectedPromoteBattery up to date with the current selection before it is
            // formatted into the header text below.
            recalculateStats();

            int type = ScenesManager.getInstance().getSwitcher().getType();
            if (type == 2)
            {
                titleStr = String.format(AppContext.get().getString(R.string.running_head_battery_consumed_text), list.size());
                String value = String.valueOf(expectedPromoteBattery) + "%";
                subStr = String.format(AppContext.get().getString(R.string.running_head_battery_consumed_text), value);

                subtitleView.setVisibility(View.GONE);
                memoryView.setText(value);
            }
            else if (type == 3)
            {
                titleStr = String.format(AppContext.get().getString(R.string.running_head_memory_consumed_text), list.size());
                subStr = MemoryUtil.formatSize(memoryTotal);

                subtitleView.setVisibility(View.GONE);
                memoryView.setText(subStr);
            }
            else
            {
                titleStr = String.format(AppContext.get().getString(R.string.running_head_memory_consumed_text), MemoryUtil.formatSize(memoryTotal));
                String value = String.valueOf(expectedPromoteBattery) + "%";
                subStr = String.format(AppContext.get().getString(R.string.running_head_battery_consumed_text), value);

                // In this branch the memory text is hidden and the subtitle carries the battery
                // figure instead.
                memoryView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.VISIBLE);
            }

            titleView.setText(titleStr);
            // The subtitle text is only written when the branch above left it visible.
            if (View.VISIBLE == subtitleView.getVisibility())
            {
                subtitleView.setText(subStr);
            }
        }

        return memoryTotal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Returning true consumes the event, so neither the list nor its rows react while an
        // animation runs.
        if (animating)
        {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the header checkbox after the click has already set it and applies that state to every
     * row: checked fills purifyMap with all items, unchecked leaves it empty. Does nothing when
     * the adapter has no items.
     */
    final void selectAll()
    {
        if (!isAdapterEmpty() && null != checkBox)
        {
            //清除所有的选择状态
            purifyMap.clear();

            boolean isCheck = checkBox.isChecked();
            List itemList = adapter.getItems();
            for (Object o : itemList)
            {
                AppEntity pi = (AppEntity) o;
                pi.setCheck(isCheck);

                if (isCheck)
                {
                    purifyMap.put(pi.getAppPkg(), pi);
                }
            }

            recalculateStats();
            // Invalidating the data set makes the list redraw its rows with the new check states.
            adapter.notifyDataSetInvalidated();
        }
    }

    private boolean isAdapterEmpty()
    {
        return (null == adapter) || (null == adapter.getItems()) || (adapter.getItems().isEmpty());
    }

    public void setImageFetcher(IconLoader imgFetcher)
    {
        if (adapter != null)
        {
            adapter.setIconLoader(imgFetcher);
        }
    }

    /**
     * A null or empty list is ignored, leaving the previous selection and header in place.
     */
    public void setDataList(List list)
    {
        if ((null != list) && (!list.isEmpty()))
        {
            // The map is filled on the calling thread before the task is queued, so the stats
            // computed in refreshHeader treat every item as selected.
            fillPurifyMap(list);

            BackgroundRunner.execute(new DataLoadTask(this, list));
        }
    }

    private void fillPurifyMap(List list)
    {
        purifyMap.clear();
        for (Object o : list)
        {
            AppEntity info = (AppEntity) o;
            // Items without a package name still reach the adapter but never enter the initial
            // selection.
            if (!TextUtils.isEmpty(info.getAppPkg()))
            {
                purifyMap.put(info.getAppPkg(), info);
            }
        }
    }

    /**
     * Sums the memory of the selected apps, divides it by total device memory and turns that share
     * into a battery percent and a time estimate through BatteryUtils.
     */
    private void recalculateStats()
    {
        // With nothing selected both estimates are 0, so the lower limits below apply only when at
        // least one app is selected.
        if (0 == getPurifyMap().size())
        {
            expectedPromoteBattery = 0;
            expectedTimePromote = 0;
            return;
        }

        long totalConsumeMemory = 0;
        Iterator iterator = getPurifyMap().entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();

            AppEntity info = (AppEntity) entry.getValue();
            totalConsumeMemory += info.getMemoryHold();
        }

        // The share is a fraction: 200 MB selected out of 2000 MB gives 0.1.
        float memoryFloatPercent = (1.0f * totalConsumeMemory / (float) MemoryUtil.getTotalMemory()) * 1.0f;
        float optimizeFloatPercent = BatteryUtils.estimateDrainRate(memoryFloatPercent);
        optimizeFloatPercent = ThemeUtil.roundToDecimals(optimizeFloatPercent, 3);
        // Example: a rounded rate of 0.012 gives ceil(1.2) = 2.
        expectedPromoteBattery = (int) Math.ceil(optimizeFloatPercent * 100); //向上取整，防止误差导致0%
        expectedPromoteBattery = Math.max(expectedPromoteBattery, 1); //下限为1%

        expectedTimePromote = Math.max(BatteryUtils.estimateDrainSeconds(memoryFloatPercent), 60); //下限为一分钟
    }

    public void setIsAnimating(boolean isAnim)
    {
        this.animating = isAnim;
    }

    public HashMap getPurifyMap()
    {
        return purifyMap;
    }

    public List getAllPurifyList()
    {
        return adapter != null ? adapter.getItems() : null;
    }

    /**
     * The stored int is widened to float, so the value is always a whole percent.
     */
    public float getExpectedPromoteBattery()
    {
        return expectedPromoteBattery;
    }

    public long getExpectedTimePromote()
    {
        return expectedTimePromote;
    }

    @Override
    public void onItemChecked(AppEntity item)
    {
        if (null != item)
        {
            // Adds only when the package is missing, so checking an already selected app keeps the
            // existing entry.
            if (item.isCheck() && !purifyMap.containsKey(item.getAppPkg()))
            {
                purifyMap.put(item.getAppPkg(), item);
            }
            if (!item.isCheck())
            {
                purifyMap.remove(item.getAppPkg());
            }

            int totalSize = getAllPurifyList() != null ? getAllPurifyList().size() : 0;
            // The header checkbox is checked only when the selection is as large as the item list,
            // so unchecking any row clears it.
            checkBox.setChecked((purifyMap.size() == totalSize));

            recalculateStats();
        }
    }
}
