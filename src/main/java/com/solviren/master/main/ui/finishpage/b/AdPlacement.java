/*
 * Defines ten fixed ad placements, each pairing a placement id with a label. AdEntry.getPlacement
 * picks one of them per entry from a GP and non-GP pair. FinishPageAdLoader passes the id to the
 * request config and the label to the AdRequest itself.
 */
package com.solviren.master.main.ui.finishpage.b;

public class AdPlacement {
    public static final AdPlacement PURIFY_GP_RESULT = new AdPlacement(
            "YOUR_AD_UNIT_ID_GP_RESULT", "Purify GP-Result Page");

    public static final AdPlacement PURIFY_RESULT = new AdPlacement(
            "YOUR_AD_UNIT_ID_RESULT", "Purify-Result Page");

    public static final AdPlacement PURIFY_GP_MORE = new AdPlacement(
            "YOUR_AD_UNIT_ID_GP_MORE", "Purify GP-More(Native Advanced)");

    public static final AdPlacement PURIFY_MORE = new AdPlacement(
            "YOUR_AD_UNIT_ID_MORE", "Purify-More(Native Advanced)");

    public static final AdPlacement PURIFY_GP_FLOATING = new AdPlacement(
            "YOUR_AD_UNIT_ID_GP_FLOATING", "Purify GP-Floating Ad(Native Advanced)");

    public static final AdPlacement PURIFY_FLOATING = new AdPlacement(
            "YOUR_AD_UNIT_ID_FLOATING", "Purify-Floating Ad(Native Advanced)");

    public static final AdPlacement PURIFY_GP_FULLSCREEN = new AdPlacement(
            "YOUR_AD_UNIT_ID_GP_FULLSCREEN", "Purify GP-Fullscreen-New Group");

    public static final AdPlacement PURIFY_FULLSCREEN = new AdPlacement(
            "YOUR_AD_UNIT_ID_FULLSCREEN", "Purify-Fullscreen(Native Advanced)");

    public static final AdPlacement PURIFY_GP_CLEAN = new AdPlacement(
            "YOUR_AD_UNIT_ID_GP_CLEAN", "Purify GP-Clean-New Group");

    public static final AdPlacement PURIFY_CLEAN = new AdPlacement(
            "YOUR_AD_UNIT_ID_CLEAN", "Purify-Clean(Native Advanced)");


    /**
     * Passed as the unit id in AdRequestConfig when an ad is loaded.
     */
    private String placeId;
    /**
     * Passed as the third constructor argument when the AdRequest is built.
     */
    private String label;

    /**
     * The constructor is public, so code outside this class can build further placements beside
     * the constants.
     */
    public AdPlacement(String placeId, String label) {
        this.placeId = placeId;
        this.label = label;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getLabel() {
        return label;
    }
}
