/*
 * Draws a round gauge centered on (radius, radius): a filled circle, a title above the center, the
 * value as a large number in the middle and a line of text below it. prepare stores the radius and
 * runs layoutText, which derives every text size and position from it, so prepare has to come
 * before draw. draw paints the circle first and then the three texts on top of it. One shared text
 * Paint is recolored before each text: white in the main package; otherwise grey for the title and
 * bottom text, and for the number the list item color at 90 or above and red below.
 */
package com.solviren.masterlib.layer.gauge;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.Colors;

/**
 * 以radius为中心坐标绘制圆形背景、标题、数值与副标题。
 */
public class CircularGauge extends GaugeProgressListener
{
	/**
	 * These are read from resources once, when the class is initialized, so AppContext resources
	 * must be available before the first CircularGauge is used.
	 */
	private final static int listItemColor = AppContext.getResources().getColor(Colors.memory_layer_list_item_color);
	private final static int redColor = AppContext.getResources().getColor(Colors.standard_red);
	private final static int fontGreyColor = AppContext.getResources().getColor(Colors.standard_font_grey);
    private final static int whiteColor = AppContext.getResources().getColor(Colors.white);

    /**
     * 圆形背景半径相对于radius的比例。
     */
    public final static float circleScale = PackageFlags.isMainPackage ? 0.94f : 0.86f;

	/**
	 * Set by prepare and used both as the center coordinate and as the scale of every size; it
	 * stays 0 until prepare runs.
	 */
	protected float radius;

	protected Paint paint;

	protected String title = "";

	protected float numberTextSize;
    private float labelTextSize;
    private float subtextSize;
    /**
     * Number shown in the middle; it starts at 100 and is replaced by setProgress or
     * setValueAndText.
     */
    protected float value = 100;
	protected String defaultText = "";
	protected String subtitle = "";
    protected String text = defaultText;
    // x coordinates of the text centers.
    protected float numberX;
    private float subtextX;
    private float labelX;
    // y coordinates of the text baselines.

    protected float numberBaseline;
    private float subtextY;
    private float labelY;
    private ProcessCallback sizeSpec;
    private Paint ringPaint;

    public CircularGauge()
	{
		super();
		initPaints();
	}

	private void initPaints()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);

        // ringPaint keeps one fixed color: in the main package, where the texts are white, the score
        // scene's theme color (ThemeUtil.getDefaultThemeColor mode 1, as the memory and power balls
        // take mode 2's), elsewhere opaque white; paint is recolored before every text draw.
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setTextAlign(Paint.Align.CENTER);
        ringPaint.setColor(PackageFlags.isMainPackage ? -16738680 : 0xFFFFFFFF);
	}

	protected void setPrimaryColor()
	{
		if (paint != null)
		{
			paint.setColor(listItemColor);
		}
	}

	protected void setRedColor()
	{
		if (paint != null)
		{
			paint.setColor(redColor);
		}
	}

	private void setFontGreyColor()
	{
		if (paint != null)
		{
			paint.setColor(fontGreyColor);
		}
	}

    private void setWhiteColor()
    {
        if (paint != null)
        {
            paint.setColor(whiteColor);
        }
    }

    /**
     * All sizes scale with radius. With radius 100 the number size is 70, label and subtext are 70
     * / 5.2 ≈ 13.46, and the number baseline is 100 + 70 / 3 ≈ 123.33. Label y is 123.33 - 70 -
     * 13.46 + 10.77 ≈ 50.64, text y is 123.33 + 13.46 + 13.46 ≈ 150.26, and every x is 100.
     */
    protected void layoutText() {
        numberTextSize =  radius * 0.7f;
        labelTextSize =  numberTextSize / 5.2f;
        subtextSize = numberTextSize / 5.2f;

        float x = radius;
        float y = radius;

        this.numberX = x;
        this.numberBaseline = y + (numberTextSize) / 3;

        labelX = x;
        labelY = numberBaseline - numberTextSize - labelTextSize + labelTextSize * 0.8f;

        subtextX = x;
        subtextY = numberBaseline + labelTextSize + subtextSize;
    }

	protected void drawRing(Canvas canvas)
	{
        // The circle shares the gauge center; with radius 100 its radius is 94 in the main package
        // and 86 otherwise, so it stays within 2 * radius.
        canvas.drawCircle(radius, radius, radius * circleScale, ringPaint);
	}

    protected void drawTitle(Canvas canvas)
    {
        if(PackageFlags.isMainPackage) {
            setWhiteColor();
        }
        else{
            setFontGreyColor();
        }
        paint.setTextSize(labelTextSize);
        // The title wraps once it is wider than 1.4 * radius, and its baseline sits 0.3 label
        // sizes below labelY.
        drawWrappedText(canvas, paint, title, radius * 1.4f, labelX, labelY + labelTextSize * 0.3f);
    }

    // 超出最大宽度时分两行绘制
    public static void drawWrappedText(Canvas canvas, Paint paint, String textContent, float maxTextWidth, float scrollX, float scrollY)
    {
        float textWidth = paint.measureText(textContent);
        // When the text is too wide it is split on single whitespace characters. Four or more
        // tokens keep three words on the upper line, exactly three keep two, and one or two keep
        // only the first.
        if (textWidth > maxTextWidth)
        {
            String[] textArray = textContent.split("\\s");
            String textContent1;
            String textContent2;
            if (textArray.length > 3)
            {
                textContent1 = textArray[0] + " " + textArray[1] + " " + textArray[2];
                // The remainder is cut from the original string at the rejoined length, so it
                // starts with the separator; the lengths match because each split point is one
                // character and each rejoin adds one space. For example, "Free up memory now"
                // gives "Free up memory" and " now".
                textContent2 = textContent.substring(textContent1.length(), textContent.length());
            }
            else if (textArray.length > 2)
            {
                textContent1 = textArray[0] + " " + textArray[1];
                textContent2 = textContent.substring(textContent1.length(), textContent.length());
            }
            else if (textArray.length > 0)
            {
                textContent1 = textArray[0];
                textContent2 = textContent.substring(textContent1.length(), textContent.length());
            }
            else
            {
                // This is reached only when split returns no tokens, as for text made only of
                // whitespace; the string is then halved by length.
                textContent1 = textContent.substring(0, textContent.length() / 2);
                textContent2 = textContent.substring(textContent.length() / 2, textContent.length());
            }

            // The two lines are placed 0.6 text sizes above and 0.5 text sizes below scrollY,
            // roughly centering the pair on the one-line position.
            canvas.drawText(textContent1, scrollX, scrollY - paint.getTextSize() * 0.6f, paint);
            canvas.drawText(textContent2, scrollX, scrollY + paint.getTextSize() * 0.5f, paint);
        }
        else
        {
            canvas.drawText(textContent, scrollX, scrollY, paint);
        }
    }

	protected void drawValue(Canvas canvas)
	{
        if(PackageFlags.isMainPackage) {
            setWhiteColor();
        }
        else{
            if(value >= 90)
            {
                setPrimaryColor();
            }
            else
            {
                setRedColor();
            }
        }

        paint.setTextSize(numberTextSize);

        // String.valueOf(float) always prints a decimal part, so 85 shows as "85.0"; 100 or more
        // is shown as the integer "100".
        String displayContent = String.valueOf(value);

        if(value >= 100)
        {
            displayContent = String.valueOf(100);
        }

        canvas.drawText(displayContent, numberX, numberBaseline, paint);
	}

	protected void drawSubtitle(Canvas canvas)
    {
        if(PackageFlags.isMainPackage) {
            setWhiteColor();
        }
        else{
            setFontGreyColor();
        }

		paint.setTextSize(subtextSize);
		canvas.drawText(text, subtextX, subtextY, paint);
	}

	@Override
	public void draw(Canvas canvas)
	{
        //draw ring board
        drawRing(canvas);

		//draw title
		drawTitle(canvas);

		// draw the number in the middle.
		drawValue(canvas);

		//draw bottom text
		drawSubtitle(canvas);
	}

	@Override
	public void prepare(Context context, float radius, ProcessCallback processCallback)
	{
        // Layout depends only on radius, so this must run before the first draw.
        this.radius = radius;
		sizeSpec = processCallback;

        //重新计算位置
        layoutText();
    }

	public void setValueAndText(float value, String text)
	{
		this.text = text;
		this.value = value;

        //重新计算位置
        layoutText();
	}


    public void setAnimationListener(int animTag, AnimatorListenerAdapter listener)
    {
    }

    public float getRadius(){return this.radius;}

    @Override
    public void setProgress(float percent)
    {
        // This changes only the stored value; the new number appears on the next draw, with no
        // layout pass.
        this.value = percent;
    }
}
