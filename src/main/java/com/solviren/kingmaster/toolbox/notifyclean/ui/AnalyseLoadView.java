package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while the setting page analyses the apps' notifications: a spinner, then the result
 * text fades in (loadAnimator) and the finish listener runs.
 */
public class AnalyseLoadView extends LinearLayout {
    final ValueAnimator loadAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(800L);
    private final ProgressBar progress;
    private final TextView resultText;

    public AnalyseLoadView(Context context) {
        this(context, null);
    }

    public AnalyseLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        resultText = new TextView(context);
        resultText.setGravity(Gravity.CENTER);
        addView(progress);
        addView(resultText);
        loadAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            progress.setAlpha(1f - value);
            resultText.setAlpha(value);
        });
    }

    public void start() {
        progress.setAlpha(1f);
        resultText.setAlpha(0f);
    }

    public void setShowText(String text) {
        resultText.setText(text);
    }

    /** Plays the result animation; the runnable runs when it ends. */
    public void setFinishListener(Runnable onFinish) {
        post(new LoadAnimationRunnable(this, onFinish));
    }

    public void stopAnimation() {
        loadAnimator.cancel();
    }
}
