package com.solviren.kingmaster.toolbox.processwall.data;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.drawable.StringResources;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculateUtil {
  private static String TAG = "km_m_processwall_CalculateUtil";

  /**
   * Integer mean of a list of Long values, with the remainder truncated: [3, 4] gives 3. An empty
   * list gives 0. Non-Long elements throw ClassCastException.
   */
  public static long averageSize(List paramList) {
    long l = 0L;
    if (paramList.size() != 0) {
      Iterator localIterator = paramList.iterator();
      while (true) {
        if (!localIterator.hasNext()) {
          l /= paramList.size();
          break;
        }
        l += ((Long) localIterator.next());
      }
    }
    return l;
  }

  /**
   * Population variance in KB units, rounded to 4 places. Example: [1024, 3072] has mean 2 KB,
   * deviations -1 and 1, result 1.0. An empty list gives 0.
   */
  public static double variance(List paramList) {
    double d;
    if (paramList.size() == 0) {
      d = 0.0D;
    } else {
      double d2 = 0.0D;
      Iterator localIterator = paramList.iterator();
      while (true) {
        if (!localIterator.hasNext()) {
          d2 /= paramList.size();
          double d1 = 0.0D;
          Iterator localIterator2 = paramList.iterator();
          while (true) {
            if (!localIterator2.hasNext()) {
              d1 /= paramList.size();
              // Rounding mode 4 is BigDecimal.ROUND_HALF_UP.
              return new BigDecimal(d1).setScale(4, 4).doubleValue();
            }
            Long localLong3 = (Long) localIterator2.next();
            Long localLong4 = Long.valueOf(localLong3.longValue() / 1024L);
            // Each value is truncated to whole KB (1500 becomes 1), while the mean is divided as a
            // double.
            d1 += (localLong4.longValue() - d2 / 1024.0D) * (localLong3.longValue() / 1024L - d2 / 1024.0D);
          }
        }
        d2 += ((Long) localIterator.next()).longValue();
      }
    }
    return d;
  }

  /**
   * If paramBoolean is true, paramLong is already in KB; otherwise it is bytes. Negative input
   * shows 0. Example: 1572864 bytes gives "1.5" plus the MB string.
   */
  public static String formatSize(long paramLong, boolean paramBoolean) {
    int i = 0;
    float f1 = paramLong;
    int j = StringResources.firewall_kilobyteShort;
    float f2;
    if (paramLong < 0L) {
      f2 = 0.0F;
    } else {
      if (paramBoolean) {
        f2 = f1;
      } else {
        f2 = f1 / 1024.0F;
      }
    }
    float f3 = f2 / 1024.0F;
    int n = StringResources.firewall_megabyteShort;
    // From 1000 MB up the value switches to GB with two decimals.
    if (f3 >= 1000.0F) {
      i = 1;
      f3 /= 1024.0F;
      n = StringResources.firewall_gigabyteShort;
    }
    return String.format((i != 0) ? "%.2f" : "%.1f", new Object[]{Float.valueOf(f3)}) + AppContext.get().getString(n);
  }

  /**
   * Each step divides by 1024 once the value reaches 1000. Example: 5000000 becomes 4882.8 KB,
   * then 4.77 MB, shown as "5" MB. Only GB shows two decimals.
   */
  public static synchronized SizeAndUnit toSizeAndUnit(long paramLong) {
    SizeAndUnit localSizeAndUnit = new SizeAndUnit();
    float f1 = paramLong;
    int i = StringResources.firewall_kilobyteShort;
    if (paramLong < 0L) {
      paramLong = 0L;
      f1 = 0.0F;
    }
    if (f1 > 1000.0F) {
      f1 /= 1024.0F;
      i = StringResources.firewall_kilobyteShort;
    }
    if (f1 >= 1000.0F) {
      f1 /= 1024.0F;
      i = StringResources.firewall_megabyteShort;
    }
    int j = 0;
    if (f1 >= 1000.0F) {
      f1 /= 1024.0F;
      i = StringResources.firewall_gigabyteShort;
      j = 1;
    }
    String formatSize = String.format((j != 0) ? "%.2f" : "%.0f", new Object[]{Float.valueOf(f1)});
    // Keeps the input value, with negatives clamped to 0.
    localSizeAndUnit.mSizeLong = paramLong;
    localSizeAndUnit.mSize = formatSize;
    localSizeAndUnit.mUnit = AppContext.get().getString(i);
    return localSizeAndUnit;
  }

  /**
   * Display pair built by toSizeAndUnit. toString puts the number directly before the unit text,
   * with no space.
   */
  public static class SizeAndUnit implements Serializable {
    public String mSize;
    public long mSizeLong;
    public String mUnit;

    @Override
    public String toString() {
      return this.mSize + this.mUnit;
    }
  }
}
