/*
 * Button subclass with no added behaviour; the two-argument constructor passes default style 0, so
 * the theme's default button style attribute is not applied.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class KmModeTapButton extends Button {
    public KmModeTapButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KmModeTapButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
