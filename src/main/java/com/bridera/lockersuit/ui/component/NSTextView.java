/*
 * A TextView that paints its own text as a single line from the left edge, in the colour given by
 * the textColor attribute, and takes its height from the glyphs rather than from TextView's line
 * layout. updatePaint rebuilds the Paint and stores textHeight, the pixel height of the first two
 * characters of the content it is given. onMeasure uses that height plus 2 dp as the view's
 * height, and onDraw uses it as the baseline. updatePaint therefore has to be called again
 * whenever different content would change that height.
 */
package com.bridera.lockersuit.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.DeviceInfo;

public class NSTextView extends TextView {
	private Paint paint;
	private Context context;
	private int textHeight;
	private int textColor;

	public NSTextView(Context context) {
		this(context, null);
	}

	public NSTextView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public NSTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// The colour comes from the textColor attribute; without attributes, or when the
		// attribute is missing, it is opaque white.
		textColor = 0xFFFFFFFF;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					new int[] { android.R.attr.textColor });
			textColor = a.getColor(0, 0xFFFFFFFF);
			a.recycle();
		}
		updatePaint(null);
	}

	public void updatePaint(String content) {
		// A fresh Paint is made on each call. Its text size is left to onMeasure and onDraw, which
		// copy getTextSize() every time, so later size changes still apply.
		paint = new Paint();
		paint.setAntiAlias(true);
		Typeface type = getTypeface();
		// Older platforms get the thin Roboto font from the assets
		if (type != null && DeviceInfo.getSdkVersion() <= Build.VERSION_CODES.JELLY_BEAN) {
			type = Typeface.createFromAsset(context.getAssets(),
					"fonts/Roboto-Thin.ttf");
		}
		paint.setTypeface(type);
		paint.setColor(textColor);
		// This TextPaint is used only for measuring, not for drawing.
		final TextPaint textPaint = new TextPaint(
				Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(type);
		Rect bounds = new Rect();
		textPaint.setTextSize(getTextSize());
		// Null or empty content falls back to "99", as happens when the constructor calls this
		// with null.
		if (content == null || content.length() == 0) {
			content = "99";
		}

		// The height is measured from the first two characters
		textPaint.getTextBounds(content, 0, 2, bounds);
		textHeight = bounds.height();
	}

	/**
	 * Reporting zero compound padding makes TextView leave top and bottom padding and drawables
	 * out of its own measuring and layout.
	 */
	@Override
	public int getCompoundPaddingTop() {
		return 0;
	}

	@Override
	public int getCompoundPaddingBottom() {
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		paint.setTextSize(getTextSize());
		// TextView's measured width is kept but its height is replaced, e.g. a textHeight of 30 px
		// gives 30 px plus the pixel value of 2 dp.
		setMeasuredDimension(getMeasuredWidth(), textHeight
				+ CommonUtils.dipToPx(getContext(), 2f));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setTextSize(getTextSize());
		// super.onDraw is skipped, so gravity, wrapping and TextView's own text colour have no
		// effect. The baseline sits at textHeight so the measured glyph tops land near y = 0.
		canvas.drawText(getText().toString(), 0, textHeight, paint);
	}
}
