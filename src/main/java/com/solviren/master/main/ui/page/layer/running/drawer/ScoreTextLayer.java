/*
 * Canvas layer that draws a score as three pieces in a row (first value, separator, second value),
 * each at its own text size and centered together, with a label line centered below. The defaults
 * are 3, / and 5 with a fixed label; setValues replaces the two numbers and appends the
 * description to the label when it is non-empty. One paint is reused for every string, so its text
 * size is set before each measure and again before each draw.
 */
package com.solviren.master.main.ui.page.layer.running.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.helper.FontLoader;
import com.solviren.masterlib.layer.view.animation.CanvasDrawer;
import com.kingstudio.purify.R;

public class ScoreTextLayer implements CanvasDrawer {
    Typeface typeface = FontLoader.getTypeface(0);

    private Paint paint;
    private float percentTextSize;
    private float percentSymbolTextSize;
    private float appsTextSize;
    private float allAppsTextSize;
    private float titleBarHeight;
    private String firstValue;
    private String separator;
    private String secondValue;
    private String label;

    public ScoreTextLayer() {
        firstValue = "3";
        separator = "/";
        secondValue = "5";
        label = "Deep Purify";
        percentTextSize = AppContext.getResources().getDimension(R.dimen.running_percent_text_size);
        percentSymbolTextSize = AppContext.getResources().getDimension(R.dimen.running_percent_sym_text_size);
        appsTextSize = AppContext.getResources().getDimension(R.dimen.running_apps_text_size);
        allAppsTextSize = AppContext.getResources().getDimension(R.dimen.running_all_apps_text_size);
        titleBarHeight = AppContext.getResources().getDimension(R.dimen.title_bar_height);

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(AppContext.getResources().getColor(R.color.white));
        paint.setTypeface(typeface);
    }

    @Override
    public void draw(Canvas canvas) {
        int mS = canvas.save();

        paint.setTextSize(percentTextSize);
        float firstWidth = paint.measureText(firstValue);

        paint.setTextSize(percentSymbolTextSize);
        float separatorWidth = paint.measureText(separator);
        float separatorHeight = Math.abs(paint.descent()) + Math.abs(paint.ascent());

        paint.setTextSize(allAppsTextSize);
        float secondWidth = paint.measureText(secondValue);
        float secondHeight = Math.abs(paint.descent()) + Math.abs(paint.ascent());

        paint.setTextSize(appsTextSize);
        float labelWidth = paint.measureText(label);
        float labelHeight = Math.abs(paint.descent()) + Math.abs(paint.ascent());

        // Shared baseline for the three score pieces, midway down the area below the title bar:
        // height 800 with a 120 title bar gives 120 + 340 = 460.
        float topOffset = titleBarHeight + (canvas.getHeight() - titleBarHeight) / 2;

        float firstOffsetX = canvas.getWidth();
        // The row is centered on its summed width: canvas width 500 with pieces 100, 20 and 60
        // wide puts the first at (500 - 180) / 2 = 160, the separator at 260 and the second value
        // at 280.
        firstOffsetX = (firstOffsetX - firstWidth - separatorWidth - secondWidth) / 2;
        paint.setTextSize(percentTextSize);
        canvas.drawText(firstValue, firstOffsetX, topOffset, paint);

        float separatorOffsetX = firstOffsetX + firstWidth;
        paint.setTextSize(percentSymbolTextSize);
        canvas.drawText(separator, separatorOffsetX, topOffset, paint);

        float secondOffsetX = separatorOffsetX + separatorWidth;
        paint.setTextSize(allAppsTextSize);
        canvas.drawText(secondValue, secondOffsetX, topOffset, paint);

        float labelOffsetX = canvas.getWidth();
        labelOffsetX = (labelOffsetX - labelWidth) / 2;
        paint.setTextSize(appsTextSize);
        // The label baseline sits 1.5 label-text heights under the score baseline.
        canvas.drawText(label, labelOffsetX, topOffset + 3 * labelHeight / 2, paint);

        canvas.restoreToCount(mS);
    }

    public void setValues(int val1, int val2, String desc) {
        firstValue = String.valueOf(val1);
        secondValue = String.valueOf(val2);
        // A null or empty desc leaves the bare label; any other desc is joined after a space.
        label = TextUtils.isEmpty(desc) ? "Deep Purify" : "Deep Purify " + desc;
    }
}
