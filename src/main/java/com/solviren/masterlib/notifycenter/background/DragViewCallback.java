package com.solviren.masterlib.notifycenter.background;

import android.support.v4.widget.ViewDragHelper;

/**
 * The shade's drag callbacks, under the support library's drag helper.
 */
public abstract class DragViewCallback extends ViewDragHelper.Callback {
}
