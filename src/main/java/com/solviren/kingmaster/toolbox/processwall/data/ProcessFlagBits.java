/*
 * Reads and edits an int flag split into high 16 type bits and low 16 value bits. isAllowed is
 * false only when the type bits equal 262144 and the value bits equal 4; for example, 0x40004 is
 * not allowed.
 */
package com.solviren.kingmaster.toolbox.processwall.data;

public class ProcessFlagBits
{
  public static int getTypeBits(int pf)
  {
    return pf & 0xFFFF0000;
  }
  
  public static int getValueBits(int pf)
  {
    return pf & 0xFFFF;
  }
  
  public static boolean isAllowed(int flags)
  {
    return (getTypeBits(flags) != 262144) || (getValueBits(flags) != 4);
  }
  
  public static boolean hasNoValueCode(int flags)
  {
    return getValueBits(flags) != 4;
  }
  
  public static boolean hasNoTypeCode(int flags)
  {
    return getTypeBits(flags) != 262144;
  }
  
  /**
   * A value above 65535 leaves pf unchanged.
   */
  public static int withTypeBits(int pf, int type)
  {
    return type > 65535 ? pf : pf & 0xFFFF0000 | type;
  }
  
  public static int withValueBits(int pf, int value)
  {
    return value > 65535 ? pf : pf & 0xFFFF0000 | value;
  }
}
