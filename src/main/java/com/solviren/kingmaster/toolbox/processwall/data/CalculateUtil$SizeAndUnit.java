package com.solviren.kingmaster.toolbox.processwall.data;

import java.io.Serializable;

/**
 * Display pair built by toSizeAndUnit. toString puts the number directly before the unit text,
 * with no space.
 */
public class CalculateUtil$SizeAndUnit
  implements Serializable
{
  public String mSize;
  public long mSizeLong;
  public String mUnit;
  
  @Override
  public String toString()
  {
    return this.mSize + this.mUnit;
  }
}
