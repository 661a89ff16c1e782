/*
 * Builds log lines for dual-SIM results and limits each adapter to one allowed report per day.
 * reportFromBundle reads adapter, rule and solution IDs from a Bundle and adds parameter text only
 * for nonzero result codes. reportEvent logs all of it along with the verdict from shouldReport.
 * When shouldReport returns true it also stores the current time as that adapter's last report
 * time.
 */
package dualsim.data;

import android.os.Bundle;
import android.util.Log;

import dualsim.cloud.CloudDataService;

import java.io.File;

/**
 * 按照业务上报日志.
 */
public class DualSimReporter {

    public static void reportEvent(int aId, int sId, int rId, int errorcode, String extra) {

        // shouldReport runs while this string is built, so each call can update the stored report
        // time.
        Log.d("DualSimDataReport",
                "onReport::aId=" + aId + " sId=" + sId + " rId=" + rId + " errorcode="
                        + errorcode
                        + " extra=" + extra + " canReport=" + shouldReport(aId));
    }

    public static void reportFromBundle(Bundle bundle, int resultCode, Object[] params) {

        // Missing keys read as 0 through Bundle.getInt.
        int aId = bundle.getInt("adapter_id");
        int rId = bundle.getInt("rule_id");
        int sId = bundle.getInt("solution_id");

        reportEvent(aId, sId, rId, resultCode,
                resultCode != 0 ? buildParams(params) : "");
    }

    /**
     * For {1, "a"} with "/" as File.separator this gives "params=/1/a". A null array gives "" and
     * an empty array gives "params=".
     */
    public static String buildParams(Object[] params) {

        StringBuilder sb = new StringBuilder();
        if (params != null) {
            sb.append("params=");
            for (Object item : params) {
                sb.append(File.separator);
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * 同一adapterId 每天最多上报一次.
     */
    private static boolean shouldReport(int adapterId) {

        long lastReportTime = CloudDataService.getReportTime(adapterId);
        long defaultStamp = CloudDataService.getDefaultTimestamp();

        long curTime = System.currentTimeMillis();

        // Only a negative stored time is below the default of 0, so an adapter never reported
        // reads 0 and goes on to the next check.
        if (lastReportTime < defaultStamp) {
            CloudDataService.saveReportTime(adapterId, curTime);
            return true;
        }

        // 86400000 ms is 24 hours, and abs also blocks stored times in the future. With the last
        // report at T, a call at T+3h returns false and a call at T+25h saves the new time and
        // returns true.
        if (Math.abs(lastReportTime - curTime) < 86400000L) {
            return false;
        }

        CloudDataService.saveReportTime(adapterId, curTime);

        return true;
    }
}
