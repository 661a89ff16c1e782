/*
 * Size helpers for process memory figures. They compute the mean and variance of lists of Long
 * sizes and format a size as a number plus a localized KB, MB or GB string read through
 * AppContext.
 */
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
   * Integer mean of Long elements, truncated: [1000, 1001] gives 2001 / 2 = 1000. An empty list
   * gives 0 without dividing.
   */
  public static long averageSize(List sizes) {
    long sum = 0L;
    if (sizes.size() != 0) {
      Iterator it = sizes.iterator();
      while (true) {
        if (!it.hasNext()) {
          sum /= sizes.size();
          break;
        }
        sum += ((Long) it.next());
      }
    }
    return sum;
  }

  /**
   * Mean is taken in bytes, then each value is cut to whole KB and compared with mean/1024, so the
   * result is in KB squared, rounded HALF_UP to 4 decimals. Example: [1024, 3072] gives mean 2.0
   * KB, deviations -1 and 1, and (1 + 1) / 2 = 1.0. An empty list gives 0.0.
   */
  public static double variance(List sizes) {
    double result;
    if (sizes.size() == 0) {
      result = 0.0D;
    } else {
      double mean = 0.0D;
      Iterator it = sizes.iterator();
      while (true) {
        if (!it.hasNext()) {
          mean /= sizes.size();
          double squares = 0.0D;
          Iterator deviationIt = sizes.iterator();
          while (true) {
            if (!deviationIt.hasNext()) {
              squares /= sizes.size();
              return new BigDecimal(squares).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            Long size = (Long) deviationIt.next();
            Long sizeKb = Long.valueOf(size.longValue() / 1024L);
            squares += (sizeKb.longValue() - mean / 1024.0D) * (size.longValue() / 1024L - mean / 1024.0D);
          }
        }
        mean += ((Long) it.next()).longValue();
      }
    }
    return result;
  }

  /**
   * If inKb is true, size is already in KB; otherwise it is bytes. Negative input
   * shows 0. Example: 1572864 bytes gives "1.5" plus the MB string.
   */
  public static String formatSize(long size, boolean inKb) {
    int twoDecimals = 0;
    float value = size;
    float kb;
    if (size < 0L) {
      kb = 0.0F;
    } else {
      if (inKb) {
        kb = value;
      } else {
        kb = value / 1024.0F;
      }
    }
    // Example of the GB switch at 1000 MB: 1048576000 bytes is 1024000 KB, which is 1000 MB, then
    // 1000 / 1024 gives "0.98" plus the GB string.
    float amount = kb / 1024.0F;
    int unit = StringResources.firewall_megabyteShort;
    if (amount >= 1000.0F) {
      twoDecimals = 1;
      amount /= 1024.0F;
      unit = StringResources.firewall_gigabyteShort;
    }
    return String.format((twoDecimals != 0) ? "%.2f" : "%.1f", new Object[]{Float.valueOf(amount)}) + AppContext.get().getString(unit);
  }

  /**
   * Scales by 1024 above 1000, so 500 stays "500" KB, while 5000000 becomes 4882.8 and then 4.77,
   * printed with %.0f as "5" MB. A negative input is clamped to 0, and mSizeLong keeps the clamped
   * value.
   */
  public static synchronized SizeAndUnit toSizeAndUnit(long size) {
    SizeAndUnit result = new SizeAndUnit();
    float value = size;
    int unit = StringResources.firewall_kilobyteShort;
    if (size < 0L) {
      size = 0L;
      value = 0.0F;
    }
    if (value > 1000.0F) {
      value /= 1024.0F;
      unit = StringResources.firewall_kilobyteShort;
    }
    if (value >= 1000.0F) {
      value /= 1024.0F;
      unit = StringResources.firewall_megabyteShort;
    }
    int twoDecimals = 0;
    if (value >= 1000.0F) {
      value /= 1024.0F;
      unit = StringResources.firewall_gigabyteShort;
      twoDecimals = 1;
    }
    String formatSize = String.format((twoDecimals != 0) ? "%.2f" : "%.0f", new Object[]{Float.valueOf(value)});
    result.mSizeLong = size;
    result.mSize = formatSize;
    result.mUnit = AppContext.get().getString(unit);
    return result;
  }

  /**
   * Result holder; toString joins number and unit with no space, such as "5" plus the MB string.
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
