package com.solviren.common.uilib.template;

import android.graphics.Canvas;

/** Told each time a HorizontalScrollViewEx draws, so a view can follow its scroll position. */
public interface HorizontalScrollViewListener
{
    void onScrollChanged(HorizontalScrollViewEx view, Canvas canvas);
}
