/*
 * Custom View that hosts a ScrollingTextController. It sizes itself from the display rather than
 * from its parent, passes its size to the controller, delegates drawing to it, and loads the tip
 * list before starting the scroll.
 */
package com.solviren.masterlib.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;

public class ScrollingTextViewEx
  extends View
{
  private ScrollingTextController controller;

  public ScrollingTextViewEx(Context context)
  {
    this(context, null, 0);
  }

  public ScrollingTextViewEx(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollingTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initController(context);
  }

  private void initController(Context context){
      this.controller = new ScrollingTextController(this);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The measure specs from the parent are ignored. The width is the shorter display side minus
    // 40 dp, and the height is 7.4% of that width. For example, 1080 px at density 3 gives a width
    // of 960 and a height of 71.
    float shortSide = Math.min(AppContext.get().getDisplayMetrics().widthPixels, AppContext.get().getDisplayMetrics().heightPixels);
    float width = shortSide - 40.0F * AppContext.get().getDisplayMetrics().density;
    setMeasuredDimension((int)width, (int)(2.0F * (width * 0.037F)));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // The controller's geometry is set only here, so any drawing before the first size change uses
    // zero positions.
    this.controller.setSize(getWidth(), getHeight());
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    this.controller.drawScrollingText(canvas);
  }

  public void startScroll(AnimCallback callback)
  {
    this.controller.loadTapList();
    // loadTapList runs first so that the reset inside startScroll reads its texts from a filled
    // list.
    this.controller.startScroll(callback);
  }
}
