package com.solviren.masterlib.notifycenter.theme.model;

/**
 * Theme item that also carries the blur radius and the darkening alpha it is applied with.
 */
public class ThemeItemState extends ThemeItem {
    private int blur;
    private int alpha;
    
    public void setBlur(int blur) {
        this.blur = blur;
    }

    public int getBlur() {
        return blur;
    }
    
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }
}
