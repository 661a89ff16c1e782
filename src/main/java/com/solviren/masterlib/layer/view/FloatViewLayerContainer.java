package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer that ViewContentContainer lays over its pages; it takes every touch while shown.
 */
public class FloatViewLayerContainer extends FrameLayout {
    public FloatViewLayerContainer(Context context) {
        this(context, null);
    }

    public FloatViewLayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
