/*
 * Draws two lines of rotating tip text for ScrollingTextViewEx. setSize derives a baseline, a line
 * height and a clip band from the view height and the text size. loadTapList fills the tip strings
 * once, and startScroll resets two TapState slots to the first two entries and starts a repeating
 * animator whose update listener is given this controller. drawScrollingText clips to a one-line
 * band and draws each slot at the baseline plus that slot's offset, so only a slot passing through
 * the band is seen.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.ColorRes;
import com.solviren.masterlib.DimenRes;
import com.solviren.masterlib.StringRes;

import java.util.ArrayList;
import java.util.List;

public class ScrollingTextController
{
    private Paint paint;
    ValueAnimator scrollAnimator;
    View ownerView;
    private float viewWidth;
    private float baseY;
    private float clipTop;
    private float line1Top;
    private float line2Top;
    private float clipBottom;
    /**
     * Entry 0 is an empty string, so the first line shown is blank before the tips scroll in.
     */
    public final List tapList = new ArrayList();
    float lineHeight;
    float textOffset;
    float progress;
    TapState line1State = new TapState(this);
    TapState line2State = new TapState(this);


  public ScrollingTextController(View ownerView)
  {
    this.ownerView = ownerView;
    // Flag 1 is Paint.ANTI_ALIAS_FLAG. With centered alignment, drawText's x is the middle of the
    // line, which is why viewWidth / 2 is used below.
    this.paint = new Paint(1);
    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.paint.setColor(-14865087);
    if (this.scrollAnimator == null)
    {
      // Runs from 0 to 2 over 500 ms after a 200 ms start delay, and repeats indefinitely.
      this.scrollAnimator = ValueAnimator.ofFloat(new float[] { 0.0F, 2.0F });
      this.scrollAnimator.setDuration(500L);
      this.scrollAnimator.setInterpolator(new LinearInterpolator());
      this.scrollAnimator.setStartDelay(200L);
      this.scrollAnimator.setRepeatCount(-1);
      this.scrollAnimator.addUpdateListener(new TextAnimUpdateListener(this));
    }
  }

  public void setTextStyle(float textSize, int color)
  {
    // Non-positive sizes and a zero color int are ignored, and the current values stay.
    if (textSize > 0.0F)
      this.paint.setTextSize(textSize);
    if (color != 0)
      this.paint.setColor(color);
  }

  public void setSize(float width, float height)
  {
    this.viewWidth = width;
    // Text size and color are read from resources on every resize, replacing any values set
    // earlier through setTextStyle.
    setTextStyle(AppContext.get().getDimension(DimenRes.main_layer_title_text_size), AppContext.get().getColor(ColorRes.card_comm_title_text_color));
    // Example with height 100 and text size 20: baseY is 55, lineHeight is 40, clipTop is 55 - 67
    // = -12, line1Top is 28, line2Top is 68 and clipBottom is 108. Drawing is clipped to 28 to 68,
    // so slot 1 at offset 0 draws its baseline at 55, inside the band, and slot 2 at offset 40
    // draws at 95, below it.
    this.baseY = (height * 0.55F);
    this.lineHeight = (2.0F * this.paint.getTextSize());
    this.clipTop = (this.baseY - 3.35F * this.paint.getTextSize());
    this.line1Top = (this.clipTop + this.lineHeight);
    this.line2Top = (this.clipTop + this.lineHeight * 2.0F);
    this.clipBottom = (this.clipTop + this.lineHeight * 3.0F);
  }

  public void loadTapList()
  {
    // Returns early once the list is loaded, so repeated startScroll calls keep the existing list.
    if (!this.tapList.isEmpty())
    {
      Log.i("_ScrollingText", "list not empty");
      return;
    }

    this.tapList.clear();
    this.tapList.add("");
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_1));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_2));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_3));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_4));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_5));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_6));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_7));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_8));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_9));
    this.tapList.add(AppContext.get().getString(StringRes.main_text_scrolling_10));
    Log.i("_ScrollingText", "initTapList | mTapList.size = " + this.tapList.size());
  }

  public void drawScrollingText(Canvas canvas)
  {
    // save and restoreToCount keep this clip from affecting later drawing on the same canvas.
    int saveCount = canvas.save();
    canvas.clipRect(0.0F, this.line1Top, this.viewWidth, this.line2Top);
    canvas.drawText(this.line1State.text, this.viewWidth / 2.0F, this.baseY + this.line1State.pos, this.paint);
    canvas.drawText(this.line2State.text, this.viewWidth / 2.0F, this.baseY + this.line2State.pos, this.paint);
    canvas.restoreToCount(saveCount);
  }

  String getTapText(int index)
  {
    String text;
    // An out-of-range index gives an empty string instead of throwing.
    if ((index >= 0) && (index < this.tapList.size()))
    {
      text = (String)this.tapList.get(index);
    }else{
    	text = "";
    }
    return text;
  }

  final boolean isScrollFinished()
  {
    // Becomes true once either slot's index reaches the list size. For example, with 11 tips, this
    // happens when a slot reaches index 11.
    return (this.line1State.index >= this.tapList.size()) || (this.line2State.index >= this.tapList.size());
  }

  public void startScroll(AnimCallback callback)
  {
    // Ends any running pass before the slots are rewound by resetScrollState.
    this.scrollAnimator.end();
    resetScrollState();
    this.scrollAnimator.addListener(new TextAnimListener(this, callback));
    this.scrollAnimator.start();
  }

  public void resetScrollState()
  {
    this.line1State.index = 0;
    this.line1State.pos = 0.0F;
    this.line1State.lastPos = 0.0F;
    this.line1State.text = getTapText(this.line1State.index);
    this.line2State.index = 1;
    // Slot 2 starts at index 1, one line height below slot 1, so it begins outside the clip band.
    this.line2State.pos = this.lineHeight;
    this.line2State.lastPos = this.lineHeight;
    this.line2State.text = getTapText(this.line2State.index);
  }
}
