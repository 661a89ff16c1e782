/*
 * Draws a circular countdown control: a faint filled disc, centered text while progress is
 * nonzero, and an arc whose sweep follows progress over max. Colors and ring width come from
 * styled attributes. Text size scales with the screen against a 540x960 base unless setTextSize
 * sets a positive value. setProgress triggers a redraw and may be called from any thread; the
 * other setters only store values for the next draw.
 */
package com.solviren.masterlib.shark.conch.splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.ScreenUtils;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.StyleableRes;

public class SplashProgressBar extends View {
    /**
     * 画笔对象
     */
    private Paint paint;

    /**
     * 圆环颜色
     */
    private int roundColor;

    /**
     * 圆环进度颜色
     */
    private int roundProgressColor;

    /**
     * 中间文字的字体颜色
     */
    private int textColor;

    /**
     * 中间文字的尺寸
     */
    private float textSize;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;

    /**
     * 宽度系数
     */
    private float widthScale;

    /**
     * 高度系数
     */
    private float heightScale;

    /**
     * 字体大小基数
     */
    private int baseTextSize;

	/**
	 * 展示时间
	 */
	private int showTime;

	/**
	 *  判断是否为特殊渠道
	 */
	private boolean specialChannel;

	/**
	 * 判断是否为特殊语言
	 */
	private boolean specialLanguage;

    public SplashProgressBar(Context context) {
        this(context, null);
    }

    public SplashProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		// Channel and language are read once here, so later locale changes do not alter which text
		// this instance shows.
		specialChannel = isSpecialChannel();
		specialLanguage = isSpecialLanguage();
		paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, StyleableRes.SplashProgressBar);
        // 获取自定义属性和默认值
        // 环颜色
        roundColor = mTypedArray.getColor(StyleableRes.SplashProgressBar_roundColor, Color.GRAY);
        // 环进度颜色
        roundProgressColor = mTypedArray.getColor(
                StyleableRes.SplashProgressBar_roundProgressColor, Color.LTGRAY);
        // 圆环的宽度
        roundWidth = mTypedArray.getDimension(StyleableRes.SplashProgressBar_roundWidth, 3.0f);
        // 中间字颜色
        textColor = mTypedArray.getColor(StyleableRes.SplashProgressBar_rpb_textColor, Color.WHITE);

        // On a 1080x1920 screen both scales are 2.0. baseTextSize is 32 only when widthScale
        // reaches 500, which means a screen 270,000 px wide; otherwise it is 22.
        widthScale = ScreenUtils.getScreenWidth() / 540f;
        heightScale = ScreenUtils.getScreenHeight() / 960f;
        
        if (widthScale < 500) {
            baseTextSize = 22;
        } else {
            baseTextSize = 32;
        }

        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 中心点
        int centre = getWidth() / 2;
        // The stroke is centered on the radius, so subtracting half the ring width keeps the ring
        // inside the view. A width of 100 with roundWidth 3 gives centre 50 and radius 48.
        int radius = (int)(centre - roundWidth / 2); // 圆环的半径

        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置填充
        // This is set after setColor because setColor also replaces alpha. The later
        // setColor(textColor) likewise replaces this alpha with the text color's own.
        paint.setAlpha(30);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        /**
         * 画中间文字
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        // An unset or zero textSize falls back to baseTextSize times the smaller scale, e.g. 22 x
        // 2.0 = 44 px on a 1080x1920 screen.
        paint.setTextSize(textSize > 0 ? textSize
                : Math.round(baseTextSize * Math.min(widthScale, heightScale)));
        paint.setTypeface(Typeface.DEFAULT); // 设置字体

        paint.setTextAlign(Align.CENTER); // 居中绘制
        FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        if (this.progress != 0) {
            // 计算绘制时的最佳基准线
			if (specialChannel && !specialLanguage) {
				// The baseline (height - ascent - descent) / 2 centers the glyphs vertically,
				// since ascent is negative; height 80, ascent -30 and descent 8 give 51. The
				// seconds form, such as "3s", shows only for channel 52 outside language indexes 1
				// and 2.
				canvas.drawText(String.valueOf(showTime) + "s", getWidth() / 2,
						(getHeight() - fontMetricsInt.ascent - fontMetricsInt.descent) / 2, paint);
			} else {
				canvas.drawText(getResources().getString(StringRes.cancel_to_jump), getWidth() / 2,
						(getHeight() - fontMetricsInt.ascent - fontMetricsInt.descent) / 2, paint);
			}
        }
        /**
         * 画圆弧
         */
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色

        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        // The sweep uses integer math, so progress 3 with max 5 sweeps 1080 / 5 = 216 degrees
        // clockwise from the 3 o'clock position. max must be set positive before the first draw,
        // because a max of 0 divides by zero.
        paint.setStyle(Style.STROKE);
        /**
         * 根据进度画圆弧
         */
        canvas.drawArc(oval, 0, 360 * progress / getMax(), false, paint);
        
    }

    /**
     * 获取最大进度.需要同步
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        // postInvalidate, unlike invalidate, lets background threads drive the countdown.
        this.progress = progress;
        postInvalidate();
    }

	/**
	 * Only stores the value, which appears at the next redraw, such as the next setProgress call.
	 */
	public synchronized void setShowTime(int time) {
		this.showTime = time;
	}

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

	private boolean isSpecialLanguage(){
		int languageIndex = LocaleUtils.getLanguageIndex();
		// Language indexes 1 and 2 always get the localized cancel_to_jump text instead of
		// seconds.
		if (languageIndex == 1 || languageIndex == 2) return true;
		return false;
	}

	private boolean isSpecialChannel(){
		return KApplication.getChannelId() == 52;
	}
}
