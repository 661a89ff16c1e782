package com.bridera.lockersuit.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * An icon as high as it is wide.
 */
class SquareImageView extends ImageView {
	SquareImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
