/*
 * Row view for one running app: after inflation it finds its icon, name, memory text and checkbox,
 * bindEntity fills them from an AppEntity, and a click on the row or on the checkbox writes the
 * new check state back into the entity and reports it to the OnItemCheckListener given at bind
 * time. The detail text is the app's memory size or its share of the battery estimate, depending
 * on the scene type.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.kingstudio.purify.R;

public class RunningItemView extends RelativeLayout implements View.OnClickListener
{
    private ImageView iconView;
    private TextView titleView, memoryView;
    private CheckBox checkBox;

    private AppEntity entity;
    private OnItemCheckListener listener;

    public RunningItemView(Context context)
    {
        this(context, null);
    }

    public RunningItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RunningItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Child lookups need the inflated layout, so the row only works when built from XML
        // containing these ids; creating it in code never calls initViews.
        initViews();
    }

    private void initViews()
    {
        setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.running_item_icon);
        titleView = (TextView) findViewById(R.id.running_item_text);
        memoryView = (TextView) findViewById(R.id.running_item_memory_text);
        checkBox = (CheckBox) findViewById(R.id.running_item_checkbox);
        // The row and the checkbox share one handler, which tells them apart by view id.
        checkBox.setOnClickListener(this);
    }

    /**
     * A null entity leaves the row exactly as it was, including the previous entity and listener.
     */
    public void bindEntity(AppEntity entity, long memoryTotal, float promoteBatteryTotal, int position, IconLoader imgFetcher,
                           OnItemCheckListener selectListener)
    {
        if (null != entity)
        {
            this.entity = entity;

            if (null != imgFetcher)
            {
                imgFetcher.load(entity.getAppPkg(), this.iconView, AppContext.get().getDrawable(R.drawable.default_icon));
            }

            this.listener = selectListener;

            titleView.setText(entity.getAppName());

            int percentValue = 0;
            // Share of the list's total memory, truncated: 30 MB of 200 MB gives 15; a total of 0
            // leaves it at 0.
            if (0 != memoryTotal)
            {
                //保留整数
                percentValue = (int) (1.0f * entity.getMemoryHold() / (float) memoryTotal * 1.0f * 100);
            }
            int type = ScenesManager.getInstance().getSwitcher().getType();

            if (1 == type)
            {
                // INVISIBLE still reserves the text's space in the layout.
                memoryView.setVisibility(View.INVISIBLE);
            }
            else
            {
                memoryView.setVisibility(View.VISIBLE);

                String showText;
                if (3 == type)
                {
                    showText = MemoryUtil.formatSize(entity.getMemoryHold());
                }
                else
                {
                    //保留两位小数
                    showText = formatPercent(percentValue, promoteBatteryTotal);
                }

                memoryView.setText(showText);
            }
            checkBox.setChecked(entity.isCheck());
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.running_item_checkbox)
        {
            // A CheckBox has already toggled itself when its click listener runs, so only the
            // change is reported.
            notifyEntityChanged();
        }
        else if (null != checkBox)
        {
            // A click elsewhere on the row flips the checkbox by hand before reporting.
            checkBox.setChecked(!checkBox.isChecked());
            notifyEntityChanged();
        }
    }

    private void notifyEntityChanged()
    {
        if (null != entity)
        {
            entity.setCheck(checkBox.isChecked());

            if (null != listener)
            {
                listener.onItemChecked(entity);
            }
        }
    }

    /**
     * Scales the battery estimate by this app's memory share: a share of 15 and an estimate of 4
     * give 0.6, shown as 0.6%.
     */
    private String formatPercent(int floatValue, float promoteBattery)
    {
        float temp = 1.0f * floatValue * promoteBattery / 100;

        float result = ThemeUtil.roundToDecimals(temp, 2);
        String value = String.valueOf(result) + "%";

        return value;
    }
}
