package com.solviren.kingmaster.baseui;

import android.graphics.Paint;
import android.widget.Button;

/**
 * Gives a secondary button the look of a link: underlined text.
 */
public class ButtonStyler {

    public static void apply(Button button) {
        if (button != null) {
            button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
