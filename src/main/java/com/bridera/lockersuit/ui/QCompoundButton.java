/*
 * An abstract CompoundButton whose click can skip the checked-state toggle: when autoToggle is
 * off, performClick raises suppressToggle around super.performClick, and toggle ignores calls
 * while it is raised.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public abstract class QCompoundButton extends CompoundButton {
    private boolean autoToggle = true;
    protected boolean suppressToggle = false;

    public QCompoundButton(Context context, AttributeSet attr) {
        super(context, attr);
        setClickable(true);
    }

    public QCompoundButton(Context context) {
        super(context);
        setClickable(true);
    }

    public boolean isAutoToggle() {
        return autoToggle;
    }

    public void setAutoToggleOnClick(boolean autoToggle) {
        this.autoToggle = autoToggle;
    }

    @Override
    public void toggle() {
        if (suppressToggle) {
        } else {
            super.toggle();
        }
    }

    @Override
    public boolean performClick() {
        if (!autoToggle) {
            suppressToggle = true;
        }
        // CompoundButton.performClick calls toggle, so the flag has to be raised before this call
        // and cleared after it.
        boolean result = super.performClick();
        suppressToggle = false;
        return result;
    }

}
