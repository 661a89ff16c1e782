package com.solviren.master.main.ui;

/**
 * A piece of text with its own size (in dp) and colour, joined with others by StyledTextUtil.
 */
public class StyledSegment {
    final String text;
    final int sizeDp;
    final int color;

    public StyledSegment(String text, int sizeDp, int color) {
        this.text = text;
        this.sizeDp = sizeDp;
        this.color = color;
    }
}
