/*
 * Holds one view and the action used to push values into it; applyValue casts both the view and
 * the value according to that action.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ActionView
{
    public View view;
    public EaseAdapterHelper.ActionEnum action;

    public ActionView(View view, EaseAdapterHelper.ActionEnum action)
    {
        this.view = view;
        this.action = action;
    }

    /**
     * SET_TEXT needs a TextView and a String, SET_IMAGE needs an ImageView and an Integer resource
     * id; any other action leaves the view unchanged.
     */
    public void applyValue(Object value)
    {
        switch (action)
        {
            case SET_TEXT:
                ((TextView) view).setText((String) value);
                break;
            case SET_IMAGE:
                ((ImageView) view).setImageResource((Integer) value);
                break;
        }
    }
}
