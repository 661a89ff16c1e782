package com.solviren.master.main.ui.floatwindow.guide;

/**
 * Content of one guide banner: icon, two lines of text and the two button labels.
 */
public class GuideDialogInfo {
    private final int iconResId;
    private final String descLine1;
    private final String descLine2;
    private final String tryLaterText;
    private final String purifyText;

    public GuideDialogInfo(int iconResId, String descLine1, String descLine2, String tryLaterText, String purifyText) {
        this.iconResId = iconResId;
        this.descLine1 = descLine1;
        this.descLine2 = descLine2;
        this.tryLaterText = tryLaterText;
        this.purifyText = purifyText;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getDescLine1() {
        return descLine1;
    }

    public String getDescLine2() {
        return descLine2;
    }

    public String getTryLaterText() {
        return tryLaterText;
    }

    public String getPurifyText() {
        return purifyText;
    }
}
