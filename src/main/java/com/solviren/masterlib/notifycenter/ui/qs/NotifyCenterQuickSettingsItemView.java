package com.solviren.masterlib.notifycenter.ui.qs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.masterlib.Dimens;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.Updatable;

/**
 * One quick-settings tile: the icon and label its handler shows. A tap runs the handler's show
 * (the toggle), a long press its hide (the settings screen). The handler is started on the first
 * bind and redraws the tile through update().
 */
public class NotifyCenterQuickSettingsItemView extends LinearLayout implements Updatable, View.OnClickListener, View.OnLongClickListener {
    private final ImageView iconView;
    private final TextView titleView;
    private NotifyItem item;
    private int position;

    public NotifyCenterQuickSettingsItemView(Context context) {
        this(context, null);
    }

    public NotifyCenterQuickSettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) getResources().getDimension(Dimens.notify_center_switch_item_height);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size / 2, size / 2));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMinimumHeight(size);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void bind(NotifyItem notifyItem, int index) {
        if (notifyItem != item) {
            if (item != null && item.getHandler() != null) {
                item.getHandler().destroy();
            }
            item = notifyItem;
            if (item.getHandler() != null) {
                item.getHandler().init(this);
            }
        }
        position = index;
        update();
    }

    public NotifyItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void update() {
        if (item != null) {
            titleView.setText(item.getName());
            iconView.setImageDrawable(item.getIcon());
        }
    }

    public void setTitleVisibilty(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setIconVisibilty(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        AbsQuickHandler handler = item == null ? null : item.getHandler();
        if (handler != null) {
            handler.onShow(item.getCloudItem());
            update();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        AbsQuickHandler handler = item == null ? null : item.getHandler();
        if (handler != null) {
            handler.onHide(item.getCloudItem());
        }
        return true;
    }
}
