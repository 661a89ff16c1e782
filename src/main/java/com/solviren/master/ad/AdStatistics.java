/*
 * Maps ad placement ids and outcomes to numeric action codes and sends each matched code through
 * FastReportManager. Every method compares placeId against both variants of a placement pair with
 * TextUtils.equals. A code of -1 means no placement or ad type matched, and in that case nothing
 * is sent.
 */
package com.solviren.master.ad;

import android.text.TextUtils;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.finishpage.b.AdPlacement;

public class AdStatistics {
    public static void reportAdEvent(String log) {
    }

    /**
     * Covers four placement pairs, each with its own success and failure code. For example,
     * PURIFY_MORE with succeed false yields 382242, and PURIFY_GP_CLEAN with succeed true yields
     * 382238.
     */
    public static void reportAdResult(String placeId, boolean succeed){
        int code = -1;
        if (TextUtils.equals(AdPlacement.PURIFY_GP_RESULT.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_RESULT.getPlaceId(), placeId)) {
            if (succeed) {
                code = 382232;
            } else {
                code = 382233;
            }
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_MORE.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_MORE.getPlaceId(), placeId)) {
            if (succeed) {
                code = 382241;
            } else {
                code = 382242;
            }
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_FULLSCREEN.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_FULLSCREEN.getPlaceId(), placeId)){
            if (succeed) {
                code = 382235;
            } else {
                code = 382236;
            }
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_CLEAN.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_CLEAN.getPlaceId(), placeId)) {
            if (succeed) {
                code = 382238;
            } else {
                code = 382239;
            }
        }

        // -1 is the sentinel for no match, so only a matched placement produces a report.
        if (-1 != code){
            FastReportManager.reportActionData(code);
        }

    }

    /**
     * Only the floating placements are handled, and adType selects the code pair. For example,
     * PURIFY_FLOATING with adType 2 and succeed true sends 382244, while any adType other than 1
     * or 2 sends nothing.
     */
    public static void reportAdResultWithType(String placeId, boolean succeed, int adType){
        int code = -1;
        if (TextUtils.equals(AdPlacement.PURIFY_GP_FLOATING.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_FLOATING.getPlaceId(), placeId)) {
            if (adType == 1){
                if (succeed) {
                    code = 382247;
                } else {
                    code = 382248;
                }
            } else if (adType == 2){
                if (succeed) {
                    code = 382244;
                } else {
                    code = 382245;
                }
            }
        }

        if (-1 != code){
            FastReportManager.reportActionData(code);
        }

    }

    /**
     * Uses the same four placement pairs as reportAdResult, but with a single code per placement.
     * It is reached through FullScreenAdKeeper.notifyError when a request starts, either directly
     * or via AlbumAdListener.onAdError.
     */
    public static void reportAdShow(String placeId){
        int code = -1;
        if (TextUtils.equals(AdPlacement.PURIFY_GP_RESULT.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_RESULT.getPlaceId(), placeId)) {
            code = 382231;
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_MORE.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_MORE.getPlaceId(), placeId)) {
            code = 382240;
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_FULLSCREEN.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_FULLSCREEN.getPlaceId(), placeId)){
            code = 382234;
        } else if (TextUtils.equals(AdPlacement.PURIFY_GP_CLEAN.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_CLEAN.getPlaceId(), placeId)) {
            code = 382237;
        }

        if (-1 != code){
            FastReportManager.reportActionData(code);
        }
    }

    /**
     * Floating-placement counterpart of reportAdShow, split by adType: 1 sends 382246, 2 sends
     * 382243, and any other value sends nothing.
     */
    public static void reportAdTypeEvent(String placeId, int adType){
        int code = -1;
        if (TextUtils.equals(AdPlacement.PURIFY_GP_FLOATING.getPlaceId(), placeId)
                || TextUtils.equals(AdPlacement.PURIFY_FLOATING.getPlaceId(), placeId)) {
            if (adType == 1){
                code = 382246;
            } else if (adType == 2) {
                code = 382243;
            }
        }

        if (-1 != code){
            FastReportManager.reportActionData(code);
        }
    }
}
