package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The trash icon under the notification list: a tap clears the list.
 */
public class TrashIcon extends ImageView implements View.OnClickListener {
    private TrashIconListener listener;

    public TrashIcon(Context context) {
        this(context, null);
    }

    public TrashIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setIconClickListener(TrashIconListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onIconClick();
        }
    }
}
