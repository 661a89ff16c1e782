/*
 * Maps a finish page status value from 1 to 4 to a page key string and to a fixed title number.
 * FinishPageManager uses the key to name a one-day visit counter.
 */
package com.solviren.master.main.ui.finishpage.b;

public class PageKeys {

    /**
     * Unknown values, including 0 and negatives, return the empty string.
     */
    public static String getPageKey(int value) {
        String pageKey = "";
        if (value == 1) {
            pageKey = "page_finish_global";
        } else if (value == 2) {
            pageKey = "page_finish_memory";
        } else if (value == 3) {
            pageKey = "page_finish_battery";
        } else if (value == 4) {
            pageKey = "page_finish_deep_battery";
        }
        return pageKey;
    }

    /**
     * Unknown values return 0.
     */
    public static int getPageTitleId(int value) {
        int titleId = 0;
        if (value == 1) {
            titleId = 382094;
        } else if (value == 2) {
            titleId = 382106;
        } else if (value == 3) {
            titleId = 382100;
        } else if (value == 4) {
            titleId = 382112;
        }
        return titleId;
    }

}
