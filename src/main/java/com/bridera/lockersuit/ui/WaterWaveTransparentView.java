package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ball of the battery while not charging: still water, drawn see-through.
 */
public class WaterWaveTransparentView extends WaterWaveView {
	public WaterWaveTransparentView(Context context) {
		this(context, null);
	}

	public WaterWaveTransparentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAlpha(0.6f);
	}
}
