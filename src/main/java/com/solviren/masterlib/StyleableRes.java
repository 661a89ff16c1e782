package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class StyleableRes {
    public static final int[] SplashProgressBar = R.styleable.SplashProgressBar;
    public static final int SplashProgressBar_roundColor = R.styleable.SplashProgressBar_roundColor;
    public static final int SplashProgressBar_roundProgressColor = R.styleable.SplashProgressBar_roundProgressColor;
    public static final int SplashProgressBar_roundWidth = R.styleable.SplashProgressBar_roundWidth;
    public static final int SplashProgressBar_rpb_textColor = R.styleable.SplashProgressBar_rpb_textColor;
}
