/*
 * An ImageView that draws the big fan bitmap at its top-left corner through a colour matrix that
 * adds a fixed offset to each of the red, green and blue channels. start decodes the bitmap on
 * first use, loads the values from offsets into offsetR, offsetG, offsetB and the matrix, and
 * sends message 1 to FanHandler at once. The package-visible offsets, indices, colorMatrix,
 * listener and stopped flag are the state that handler shares with this view. stop only sets the
 * flag.
 */
package com.bridera.lockersuit.ui.fananim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bridera.lockersuit.DrawableRes;

public class FanView extends ImageView {
	public static final int[] offsets = new int[] { -8, -148, -213 };
	static final int[] defaultOffsets = new int[] { -228, -56, -86 };
	private Paint paint;
	private Context context;
	private Bitmap bitmap;
	float[] colorMatrix;
	int offsetR = 0;
	int offsetG = 0;
	int offsetB = 0;
	/**
	 * Positions 4, 9 and 14 are the last column of the red, green and blue rows in the row-major 4
	 * by 5 matrix, where the channel offsets live.
	 */
	int indexR = 4, indexG = 9, indexB = 14;
	FanListener listener;
	boolean stopped = false;
	Handler handler = new FanHandler(this);

	public FanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FanView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		paint = new Paint();
	}

	public void stop() {
		stopped = true;
	}

	public void start(FanListener listener) {
		this.listener = listener;
		stopped = false;

		handler.removeCallbacksAndMessages(null);
		if (bitmap == null)
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					DrawableRes.locker_big_fan);
		offsetR = offsets[0];
		offsetG = offsets[1];
		offsetB = offsets[2];
		// This is the identity plus a translation: each output channel is its input plus its
		// offset, clamped at 0. For example, a pixel (255, 200, 230) becomes (247, 52, 17).
		colorMatrix = new float[] { //
		1, 0, 0, 0, offsetR, //
				0, 1, 0, 0, offsetG,//
				0, 0, 1, 0, offsetB,//
				0, 0, 0, 1, 0//
		};
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// bitmap is set only in start, which also builds colorMatrix, so this check also keeps the
		// matrix from being null here.
		if (bitmap != null) {
			ColorMatrix color = new ColorMatrix();
			color.set(colorMatrix);
			paint.setColorFilter(new ColorMatrixColorFilter(color));
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}
}
