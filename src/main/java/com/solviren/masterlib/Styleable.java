package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class Styleable {
    public static final int[] GuideToolsContainer = R.styleable.GuideToolsContainer;
    public static final int GuideToolsContainer_guide_tools = R.styleable.GuideToolsContainer_guide_tools;
    public static final int[] IndicatorView = R.styleable.IndicatorView;
    public static final int IndicatorView_indicator_distance = R.styleable.IndicatorView_indicator_distance;
    public static final int IndicatorView_indicator_height = R.styleable.IndicatorView_indicator_height;
    public static final int IndicatorView_indicator_selected_drawable = R.styleable.IndicatorView_indicator_selected_drawable;
    public static final int IndicatorView_indicator_width = R.styleable.IndicatorView_indicator_width;
}
