/*
 * Layout parameters that place a child on a CellLayout grid by cell position and span, built in
 * code, from XML attributes or by copying another params object.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.b.a.StyleableIds;

public class CellLayoutParams extends ViewGroup.LayoutParams
{
	int cellY = 0;
	int cellX = 0;
	int spanX = 1;
	int spanY = 1;

	CellLayoutParams(int width, int height)
	{
		super(width, height);
	}

	CellLayoutParams(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Attributes are read by indexes 2 to 5 of the styleable array; spans default to -1 when
		// absent, unlike the field defaults of 1.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CellLayout);
		this.cellX = typedArray.getInt(2, 0);
		this.cellY = typedArray.getInt(3, 0);
		this.spanY = typedArray.getInt(5, -1);
		this.spanX = typedArray.getInt(4, -1);
		typedArray.recycle();
	}

	CellLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
		// Only a CellLayoutParams source copies cell and span values; any other type keeps 0, 0,
		// 1, 1.
		if (layoutParams instanceof CellLayoutParams) {
			CellLayoutParams cellLayoutParams = (CellLayoutParams) layoutParams;
			this.cellX = cellLayoutParams.cellX;
			this.cellY = cellLayoutParams.cellY;
			this.spanY = cellLayoutParams.spanY;
			this.spanX = cellLayoutParams.spanX;
		}
	}

	CellLayoutParams(int cellY, int cellX, int spanX, int spanY) {
		// spanX and spanY go to the width and height constructor, so they set width and height
		// while the span fields stay 1.
		this(spanX, spanY);
		this.cellX = cellX;
		this.cellY = cellY;
	}

	CellLayoutParams() {
		this(-1, -1);
	}
}
