/*
 * Canvas layer that draws a percent number with an optional smaller percent sign after it, the two
 * centered as one unit, and a centered apps text line below. One paint is reused for every string,
 * so its text size is switched before each measure and each draw. setPercent and setShowSymbol
 * only change state that the next draw reads.
 */
package com.solviren.master.main.ui.page.layer.running.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.helper.FontLoader;
import com.solviren.masterlib.layer.view.animation.CanvasDrawer;
import com.kingstudio.purify.R;

public class PercentTextLayer implements CanvasDrawer {
    Typeface typeface = FontLoader.getTypeface(0);

    private Paint paint;
    private float percentTextSize;
    private float appsTextSize;
    private float titleBarHeight;
    private boolean showSymbol;
    private String percentText;
    private String percentSymbol;
    private String appsText;

    public PercentTextLayer() {
        percentText = "";
        percentSymbol = "%";
        appsText = "";

        percentTextSize = AppContext.getResources().getDimension(R.dimen.running_percent_text_size);
        appsTextSize = AppContext.getResources().getDimension(R.dimen.running_apps_text_size);
        titleBarHeight = AppContext.getResources().getDimension(R.dimen.title_bar_height);
        showSymbol = true;

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(AppContext.getResources().getColor(R.color.white));
        paint.setTypeface(typeface);
    }

    @Override
    public void draw(Canvas canvas) {
        int mS = canvas.save();

        paint.setTextSize(percentTextSize);
        float percentWidth = paint.measureText(percentText);
        float percentSymbolWidth = 0;
        if (showSymbol) {
            // The sign is measured at the apps text size, the same size it is drawn at below, so
            // the centering uses its real width.
            paint.setTextSize(appsTextSize);
            percentSymbolWidth = paint.measureText(percentSymbol);
        }
        paint.setTextSize(appsTextSize);
        float appsWidth = paint.measureText(appsText);
        float appsHeight = Math.abs(paint.descent()) + Math.abs(paint.ascent());
        // Baseline of the percent line, half way down the area under the title bar: canvas height
        // 600 and title bar 100 give 100 + 250 = 350.
        float topOffset = titleBarHeight + (canvas.getHeight() - titleBarHeight) / 2;

        float percentOffsetX = canvas.getWidth();
        // Number and sign are centered together: width 400, number 120 and sign 40 give x = (400 -
        // 120 - 40) / 2 = 120, so the sign starts at 240.
        percentOffsetX = (percentOffsetX - percentWidth - percentSymbolWidth) / 2;
        paint.setTextSize(percentTextSize);
        canvas.drawText(percentText, percentOffsetX, topOffset, paint);

        float percentSymbolOffsetX = (int) (percentOffsetX + percentWidth);
        if (showSymbol) {
            paint.setTextSize(appsTextSize);
            canvas.drawText(percentSymbol, percentSymbolOffsetX, topOffset, paint);
        }

        float appsOffsetX = canvas.getWidth();
        appsOffsetX = (appsOffsetX - appsWidth) / 2;
        paint.setTextSize(appsTextSize);
        // The apps line baseline sits 1.5 apps-text heights below the percent baseline.
        canvas.drawText(appsText, appsOffsetX, topOffset + 3 * appsHeight / 2, paint);

        canvas.restoreToCount(mS);
    }

    public void setShowSymbol(boolean showSymbol) {
        this.showSymbol = showSymbol;
    }

    public void setPercent(float percent, String appsText) {
        // Values of 100 or more show as "100"; smaller ones keep the float form of String.valueOf,
        // so 42.5f becomes "42.5" and 42f becomes "42.0".
        if (percent >= 100) {
            percentText = String.valueOf(100);
        } else {
            percentText = String.valueOf(percent);
        }
        this.appsText = appsText;
    }
}
