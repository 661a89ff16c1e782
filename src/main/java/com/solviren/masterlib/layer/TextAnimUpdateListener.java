/*
 * Moves the two text lines of a ScrollingTextController on each animator frame, shifting each line
 * up from its lastPos by lineHeight times the animated fraction. When the fraction reaches 1 it
 * snaps both lines, advances them, and ends the animator once the controller reports that
 * scrolling is finished. Every frame then redraws the owner view.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.util.Log;

class TextAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScrollingTextController scroller;

    TextAnimUpdateListener(ScrollingTextController controller) {
        this.scroller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // For example, a value of 0.25 with lineHeight 40 moves a line resting at 40 to 30.
        if (animatedValue < 1.0f) {
            this.scroller.progress = animatedValue;
            this.scroller.line1State.pos = this.scroller.line1State.lastPos - (this.scroller.lineHeight * this.scroller.progress);
            this.scroller.line2State.pos = this.scroller.line2State.lastPos - (this.scroller.lineHeight * this.scroller.progress);
        } else if (this.scroller.progress != 1.0f) {
            this.scroller.progress = 1.0f;
            this.scroller.line1State.pos = this.scroller.line1State.lastPos - (this.scroller.lineHeight * this.scroller.progress);
            this.scroller.line2State.pos = this.scroller.line2State.lastPos - (this.scroller.lineHeight * this.scroller.progress);
            Log.i("_ScrollingText", "-------------->");
            Log.i("_ScrollingText", "mTapPos_1 = " + this.scroller.line1State.pos + ", mTapPos_2 = " + this.scroller.line2State.pos);
            // Advance reads the pos just set, so a line at -lineHeight wraps while the other line
            // only stores its pos as lastPos.
            this.scroller.line1State.advance();
            this.scroller.line2State.advance();
            Log.i("_ScrollingText", "mTapIndex_1 = " + this.scroller.line1State.index + ", mTapIndex_2 = " + this.scroller.line2State.index);
            Log.i("_ScrollingText", "mTapText_1 = " + this.scroller.line1State.text + ", mTapText_2 = " + this.scroller.line2State.text);
            Log.i("_ScrollingText", "> mTapPos_1 = " + this.scroller.line1State.pos + ", mTapPos_2 = " + this.scroller.line2State.pos);
            Log.i("_ScrollingText", "> mTapPos_b1 = " + this.scroller.line1State.lastPos + ", mTapPos_b2 = " + this.scroller.line2State.lastPos);
            if (this.scroller.isScrollFinished()) {
                Log.i("_ScrollingText", "textAnim.end()!!!!!!!!");
                this.scroller.scrollAnimator.end();
            }
        }
        if (this.scroller.ownerView != null) {
            this.scroller.ownerView.invalidate();
        }
    }
}
