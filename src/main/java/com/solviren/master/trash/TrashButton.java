package com.solviren.master.trash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.trash.list.TrashCount;

/**
 * The page's action button: it stops a running scan (state 1) and cleans the selected junk
 * (state 2); in the other states it shows nothing to do.
 */
public class TrashButton extends TextView {
    public TrashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindState(TrashCount state) {
        setEnabled(state.getCount() == 1 || state.getCount() == 2);
        if (state.getCount() == 1) {
            setText(R.string.trash_button_stop);
        }
    }

    public void setCleanSize(long size) {
        setText(getContext().getString(R.string.trash_button_clean, CalculateUtil.toSizeAndUnit(size).toString()));
    }
}
