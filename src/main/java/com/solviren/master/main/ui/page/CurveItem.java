/*
 * Mutable record for one curve item: a label, an integer value, a timestamp, selection and
 * visibility flags, and its own position point and bounds rectangle.
 */
package com.solviren.master.main.ui.page;

import android.graphics.PointF;
import android.graphics.Rect;

class CurveItem
{
  final KMLogcatCurve curve;
  String label;
  int value;
  long timestamp;
  boolean selected = false;
  PointF position = new PointF();
  boolean visible = false;
  Rect bounds = new Rect();
  
  public CurveItem(final KMLogcatCurve curve)
  {
      this.curve = curve;
      this.label = "";
  }
  public CurveItem(final KMLogcatCurve curve, final float val)
  {
      this.curve = curve;
      this.label = "";
      // The cast truncates toward zero, so 3.7 gives 3 and -3.7 gives -3.
      this.value = (int) val;
  }
  

}
