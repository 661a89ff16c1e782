/*
 * Identifies six ad slots by an integer code and maps each one to an ad placement, a page key
 * string, a remote limit and impression or click reports. Entries compare by code only, so an
 * AdEntry built with any code from 1 to 6 behaves like the matching constant. Every static lookup
 * walks the same if-chain and throws IllegalArgumentException for any other code.
 * FinishPageAdLoader uses the placement to request an ad, the page key to name its visit counter
 * and the remote value as its cap on visits.
 */
package com.solviren.master.main.ui.finishpage.b;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.config.FeedbackUrls;
import com.solviren.masterlib.ad.config.AdConfigIds;

public class AdEntry {

    public static final AdEntry NEGATIVE_AD = new AdEntry(1);
    public static final AdEntry SHORTCUT_AD = new AdEntry(2);
    public static final AdEntry NOTIFICATION_AD = new AdEntry(3);
    public static final AdEntry FINISH_GLOBAL = new AdEntry(4);
    public static final AdEntry TRASH_AD = new AdEntry(5);
    public static final AdEntry TRASH_MEMORY = new AdEntry(6);

    /**
     * This code is the entry's only identity: equals and hashCode both use this value alone.
     */
    private int code;

    public AdEntry(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * A non-AdEntry argument, including null, compares unequal. Otherwise the code alone decides,
     * so new AdEntry(5) equals TRASH_AD.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if(o instanceof AdEntry){
            AdEntry entry = (AdEntry) o;
            if(getCode() == entry.getCode()){
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return getCode();
    }

    /**
     * Picks the GP variant of each placement when FeedbackUrls.formsEnabled is true at call time,
     * and the plain variant otherwise. SHORTCUT_AD and NOTIFICATION_AD share the floating
     * placement. A null entry fails with NullPointerException on the first equals call.
     */
    public static AdPlacement getPlacement(AdEntry entry) {
        boolean gpEntry = FeedbackUrls.formsEnabled;
        AdPlacement placement;
        if (entry.equals(NEGATIVE_AD)) {
            placement = gpEntry ? AdPlacement.PURIFY_GP_MORE : AdPlacement.PURIFY_MORE;
        } else if (entry.equals(SHORTCUT_AD) || entry.equals(NOTIFICATION_AD)) {
            placement = gpEntry ? AdPlacement.PURIFY_GP_FLOATING : AdPlacement.PURIFY_FLOATING;
        } else if (entry.equals(FINISH_GLOBAL)) {
            placement = gpEntry ? AdPlacement.PURIFY_GP_FULLSCREEN : AdPlacement.PURIFY_FULLSCREEN;
        } else if (entry.equals(TRASH_AD)) {
            placement = gpEntry ? AdPlacement.PURIFY_GP_CLEAN : AdPlacement.PURIFY_CLEAN;
        } else if (entry.equals(TRASH_MEMORY)) {
            placement = gpEntry ? AdPlacement.PURIFY_GP_RESULT : AdPlacement.PURIFY_RESULT;
        } else {
            throw new IllegalArgumentException("wrong ad entry");
        }
        return placement;
    }

    public static String getPageKey(AdEntry entry) {
        String pageKey;
        if (entry.equals(NEGATIVE_AD)) {
            pageKey = "page_negative_ad";
        } else if (entry.equals(SHORTCUT_AD)) {
            pageKey = "page_shortcut_ad";
        } else if (entry.equals(NOTIFICATION_AD)) {
            pageKey = "page_notification_ad";
        } else if (entry.equals(FINISH_GLOBAL)) {
            pageKey = "page_finish_global";
        } else if (entry.equals(TRASH_AD)) {
            pageKey = "page_trash_ad";
        } else if (entry.equals(TRASH_MEMORY)) {
            pageKey = "page_trash_memory";
        } else {
            throw new IllegalArgumentException("wrong ad entry");
        }
        return pageKey;

    }

    /**
     * Returns the value AdConfigIds gives for the entry. FinishPageAdLoader treats it as the
     * highest visit count at which it still loads ads.
     */
    public static int getRemoteId(AdEntry entry) {
        int remoteId;
        if (entry.equals(NEGATIVE_AD)) {
            remoteId = AdConfigIds.getNegativeAdLimit();
        } else if (entry.equals(SHORTCUT_AD)) {
            remoteId = AdConfigIds.getShortcutAdLimit();
        } else if (entry.equals(NOTIFICATION_AD)) {
            remoteId = AdConfigIds.getNotificationAdLimit();
        } else if (entry.equals(FINISH_GLOBAL)) {
            remoteId = AdConfigIds.getFinishGlobalLimit();
        } else if (entry.equals(TRASH_AD)) {
            remoteId = AdConfigIds.getTrashAdLimit();
        } else if (entry.equals(TRASH_MEMORY)) {
            remoteId = AdConfigIds.getTrashMemoryLimit();
        } else {
            throw new IllegalArgumentException("wrong ad entry");
        }
        return remoteId;

    }

    /**
     * Sends an action report only for FINISH_GLOBAL and TRASH_AD. The other four known entries are
     * accepted and do nothing, and an unknown code throws.
     */
    public static void reportImpression(AdEntry entry) {

        if (entry.equals(NEGATIVE_AD) || entry.equals(SHORTCUT_AD) || entry.equals(NOTIFICATION_AD)) {

        } else if (entry.equals(FINISH_GLOBAL)) {
            FastReportManager.reportActionData(382220);

        } else if (entry.equals(TRASH_AD)) {
            FastReportManager.reportActionData(382195);

        } else if (entry.equals(TRASH_MEMORY)) {

        } else {
            throw new IllegalArgumentException("wrong ad entry");
        }

    }

    /**
     * Follows the same pattern as reportImpression, with separate report numbers for clicks.
     */
    public static void reportClick(AdEntry entry) {

        if (entry.equals(NEGATIVE_AD) || entry.equals(SHORTCUT_AD) || entry.equals(NOTIFICATION_AD)) {

        } else if (entry.equals(FINISH_GLOBAL)) {
            FastReportManager.reportActionData(382221);

        } else if (entry.equals(TRASH_AD)) {
            FastReportManager.reportActionData(382196);

        } else if (entry.equals(TRASH_MEMORY)) {

        } else {
            throw new IllegalArgumentException("wrong ad entry");
        }
    }

}
