/*
 * Tracks one scrolling text line. When a scroll step ends, a line resting at -lineHeight takes the
 * text two indices on and restarts at lineHeight; any other line just keeps pos as the next step's
 * start.
 */
package com.solviren.masterlib.layer;

class TapState {
    int index;
    float pos;
    final ScrollingTextController scroller;
    String text;
    float lastPos;

    TapState(ScrollingTextController controller) {
        this.scroller = controller;
        this.text = "";
    }

    public void advance() {
        if (this.pos == (-this.scroller.lineHeight)) {
            this.index += 2;
            this.text = this.scroller.getTapText(this.index);
            this.pos = this.scroller.lineHeight;
            this.lastPos = this.scroller.lineHeight;
            return;
        }
        this.lastPos = this.pos;
    }
}
