/*
 * Holds constant attribute-id arrays with matching index constants, in the form Android's
 * obtainStyledAttributes takes: each int[] lists attribute ids, and each Name_attr int gives a
 * slot in that array and in any TypedArray read with it. Nothing is computed at run time; the
 * arrays and indices are fixed at class load and only read. Every index constant must stay below
 * its array's length and point at the id it is named for. Within each array the ids ascend, and no
 * id appears in two arrays.
 */
package com.b.a;

/**
 * Declared final, with no instance state; the class is used only through its static fields.
 */
public final class StyleableIds {
    /**
     * Three ids for AdsAttrs, so only indices 0 to 2 are valid; AdsAttrs_adUnitId = 2 selects the
     * last id, 2130771975.
     */
    public static final int[] AdsAttrs = new int[]{2130771973, 2130771974, 2130771975};
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * Index constants below are sorted by name, not by index, so Banner_autoPlay = 1 comes before
     * Banner_timeDelay = 0; timeDelay picks 2130771976 and autoPlay picks 2130771977.
     */
    public static final int[] Banner = new int[]{2130771976, 2130771977};
    public static final int Banner_autoPlay = 1;
    public static final int Banner_timeDelay = 0;
    /**
     * Six ids, so indices run 0 to 5; by index the order is columns, spacing, layout_left,
     * layout_top, layout_cellsWidth, layout_cellsHeight, which differs from the alphabetical order
     * of the fields.
     */
    public static final int[] CellLayout = new int[]{2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
    public static final int CellLayout_columns = 0;
    public static final int CellLayout_layout_cellsHeight = 5;
    public static final int CellLayout_layout_cellsWidth = 4;
    public static final int CellLayout_layout_left = 2;
    public static final int CellLayout_layout_top = 3;
    public static final int CellLayout_spacing = 1;
    /**
     * Five ids; spinning_bar_width = 0 maps to 2130771984 and finalCornerAngle = 4 maps to the
     * last entry, 2130771988.
     */
    public static final int[] CircularProgressButton = new int[]{2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int CircularProgressButton_finalCornerAngle = 4;
    public static final int CircularProgressButton_initialCornerAngle = 3;
    public static final int CircularProgressButton_spinning_bar_color = 1;
    public static final int CircularProgressButton_spinning_bar_padding = 2;
    public static final int CircularProgressButton_spinning_bar_width = 0;
    /**
     * Ten ids, indices 0 to 9; the index is the offset from the first id, so cpv_animSteps = 9
     * gives 2130771989 + 9 = 2130771998.
     */
    public static final int[] CircularProgressView = new int[]{2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998};
    public static final int CircularProgressView_cpv_animAutostart = 8;
    public static final int CircularProgressView_cpv_animDuration = 2;
    public static final int CircularProgressView_cpv_animSteps = 9;
    public static final int CircularProgressView_cpv_animSwoopDuration = 3;
    public static final int CircularProgressView_cpv_animSyncDuration = 4;
    public static final int CircularProgressView_cpv_color = 5;
    public static final int CircularProgressView_cpv_indeterminate = 7;
    public static final int CircularProgressView_cpv_maxProgress = 1;
    public static final int CircularProgressView_cpv_progress = 0;
    public static final int CircularProgressView_cpv_thickness = 6;
    /**
     * Single-id array: its only valid index is 0, which FixedAspectRatioView_ratio uses.
     */
    public static final int[] FixedAspectRatioView = new int[]{2130771999};
    public static final int FixedAspectRatioView_ratio = 0;
    public static final int[] GuideToolsContainer = new int[]{2130772000};
    public static final int GuideToolsContainer_guide_tools = 0;
    /**
     * Ten ids; Histogram_progress_text_color = 7 gives 2130772001 + 7 = 2130772008, and
     * text_visibility = 9 is the last valid slot.
     */
    public static final int[] Histogram = new int[]{2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010};
    public static final int Histogram_max = 1;
    public static final int Histogram_progress = 0;
    public static final int Histogram_progress_reached_bar_height = 4;
    public static final int Histogram_progress_reached_color = 3;
    public static final int Histogram_progress_text_color = 7;
    public static final int Histogram_progress_text_offset = 8;
    public static final int Histogram_progress_text_size = 6;
    public static final int Histogram_progress_text_visibility = 9;
    public static final int Histogram_progress_unreached_bar_height = 5;
    public static final int Histogram_progress_unreached_color = 2;
    public static final int[] IndicatorView = new int[]{2130772011, 2130772012, 2130772013, 2130772014, 2130772015};
    public static final int IndicatorView_indicator_distance = 0;
    public static final int IndicatorView_indicator_height = 2;
    public static final int IndicatorView_indicator_normal_drawable = 4;
    public static final int IndicatorView_indicator_selected_drawable = 3;
    public static final int IndicatorView_indicator_width = 1;
    /**
     * Three ids in the order text, textColor, textSize, matching indices 0, 1 and 2.
     */
    public static final int[] KMText = new int[]{2130772016, 2130772017, 2130772018};
    public static final int KMText_text = 0;
    public static final int KMText_textColor = 1;
    public static final int KMText_textSize = 2;
    /**
     * The first id here is far below the others and still sits at index 0, which keeps the array
     * ascending; the remaining ids are not contiguous, so offsets from the first id do not work
     * here: lineWidth = 5 maps to 2130772019 and centered = 1 maps to 2130771968.
     */
    public static final int[] LinePageIndicator = new int[]{16842964, 2130771968, 2130771970, 2130771971, 2130771972, 2130772019, 2130772020};
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_gapWidth = 6;
    public static final int LinePageIndicator_lineWidth = 5;
    public static final int LinePageIndicator_selectedColor = 2;
    public static final int LinePageIndicator_strokeWidth = 3;
    public static final int LinePageIndicator_unselectedColor = 4;
    public static final int[] LoadingImageView = new int[]{2130772021, 2130772022, 2130772023};
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * Two separate arrays follow: MarqueeView with indices 0 and 1, and MarqueeViewThemes with
     * only index 0. Their fields interleave by name, so pair each index with its array by prefix,
     * not by position in the file.
     */
    public static final int[] MarqueeView = new int[]{2130772024, 2130772025};
    public static final int[] MarqueeViewThemes = new int[]{2130772026};
    public static final int MarqueeViewThemes_MarqueeViewStyle = 0;
    public static final int MarqueeView_text_color = 1;
    public static final int MarqueeView_text_size = 0;
    /**
     * Ten ids, indices 0 to 9; matProg_linearProgress = 9 selects 2130772036 and
     * matProg_progressIndeterminate = 0 selects 2130772027.
     */
    public static final int[] MaterialProgressLoading = new int[]{2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036};
    public static final int MaterialProgressLoading_matProg_barColor = 1;
    public static final int MaterialProgressLoading_matProg_barSpinCycleTime = 5;
    public static final int MaterialProgressLoading_matProg_barWidth = 8;
    public static final int MaterialProgressLoading_matProg_circleRadius = 6;
    public static final int MaterialProgressLoading_matProg_fillRadius = 7;
    public static final int MaterialProgressLoading_matProg_linearProgress = 9;
    public static final int MaterialProgressLoading_matProg_progressIndeterminate = 0;
    public static final int MaterialProgressLoading_matProg_rimColor = 2;
    public static final int MaterialProgressLoading_matProg_rimWidth = 3;
    public static final int MaterialProgressLoading_matProg_spinSpeed = 4;
    /**
     * Seven ids whose first entry, 2130771969, is outside the run that follows; direction = 0
     * reads that first id and allowSingleTap = 5 reads 2130772041.
     */
    public static final int[] MultiDirectionSlidingDrawer = new int[]{2130771969, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
    public static final int MultiDirectionSlidingDrawer_content = 2;
    public static final int MultiDirectionSlidingDrawer_direction = 0;
    public static final int MultiDirectionSlidingDrawer_handle = 1;
    public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    /**
     * Two ids: toggleId uses index 0 and panelId uses index 1.
     */
    public static final int[] NotifyCenterSuperLayout = new int[]{2130772043, 2130772044};
    public static final int NotifyCenterSuperLayout_panelId = 1;
    public static final int NotifyCenterSuperLayout_toggleId = 0;
    /**
     * Thirteen ids, the valid indices are 0 to 12; pstsTextAllCaps = 12 picks the final entry
     * 2130772057. Adding an id in the middle would shift every later index.
     */
    public static final int[] PagerSlidingTabStrip = new int[]{2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
    public static final int PagerSlidingTabStrip_pstsDividerColor = 4;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 7;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorTextColor = 1;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 9;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 11;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 10;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 8;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 12;
    public static final int PagerSlidingTabStrip_pstsTextColor = 2;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 3;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
    /**
     * Fourteen ids, indices 0 to 13; pb_paddingProgress = 13 is the last slot, 2130772071, and
     * pb_selectorIdle = 0 is the first, 2130772058.
     */
    public static final int[] ProgressButton = new int[]{2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071};
    public static final int ProgressButton_pb_colorIndicator = 8;
    public static final int ProgressButton_pb_colorIndicatorBackground = 9;
    public static final int ProgressButton_pb_colorProgress = 7;
    public static final int ProgressButton_pb_cornerRadius = 12;
    public static final int ProgressButton_pb_iconComplete = 11;
    public static final int ProgressButton_pb_iconError = 10;
    public static final int ProgressButton_pb_paddingProgress = 13;
    public static final int ProgressButton_pb_selectorComplete = 1;
    public static final int ProgressButton_pb_selectorError = 2;
    public static final int ProgressButton_pb_selectorIdle = 0;
    public static final int ProgressButton_pb_textComplete = 3;
    public static final int ProgressButton_pb_textError = 5;
    public static final int ProgressButton_pb_textIdle = 4;
    public static final int ProgressButton_pb_textProgress = 6;
    /**
     * Five ids with a much smaller value at index 0, read through
     * RecyclerView_android_orientation; stackFromEnd = 4 maps to 2130772075.
     */
    public static final int[] RecyclerView = new int[]{16842948, 2130772072, 2130772073, 2130772074, 2130772075};
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    public static final int[] RippleButton = new int[]{2130772076, 2130772077};
    public static final int RippleButton_cb_color = 0;
    public static final int RippleButton_cb_pressedRingWidth = 1;
    /**
     * Ten ids; rv_alpha = 0 gives 2130772078 and rv_zoomScale = 9 gives 2130772087.
     */
    public static final int[] RippleView = new int[]{2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087};
    public static final int RippleView_rv_alpha = 0;
    public static final int RippleView_rv_centered = 5;
    public static final int RippleView_rv_color = 4;
    public static final int RippleView_rv_framerate = 1;
    public static final int RippleView_rv_rippleDuration = 2;
    public static final int RippleView_rv_ripplePadding = 7;
    public static final int RippleView_rv_type = 6;
    public static final int RippleView_rv_zoom = 8;
    public static final int RippleView_rv_zoomDuration = 3;
    public static final int RippleView_rv_zoomScale = 9;
    public static final int[] RoundCornerView = new int[]{2130772088};
    public static final int RoundCornerView_corner_radius = 0;
    /**
     * Nine ids, indices 0 to 8; panelHeight = 0 gives 2130772089 and initialState = 8 gives
     * 2130772097.
     */
    public static final int[] SlidingUpPanelLayout = new int[]{2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097};
    public static final int SlidingUpPanelLayout_anchorPoint = 7;
    public static final int SlidingUpPanelLayout_dragView = 5;
    public static final int SlidingUpPanelLayout_fadeColor = 3;
    public static final int SlidingUpPanelLayout_flingVelocity = 4;
    public static final int SlidingUpPanelLayout_initialState = 8;
    public static final int SlidingUpPanelLayout_overlay = 6;
    public static final int SlidingUpPanelLayout_panelHeight = 0;
    public static final int SlidingUpPanelLayout_paralaxOffset = 2;
    public static final int SlidingUpPanelLayout_shadowHeight = 1;
    /**
     * Eight ids; rpb_max = 5 gives 2130772103 and style = 7 gives the last entry, 2130772105.
     */
    public static final int[] SplashProgressBar = new int[]{2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105};
    public static final int SplashProgressBar_roundColor = 0;
    public static final int SplashProgressBar_roundProgressColor = 1;
    public static final int SplashProgressBar_roundWidth = 2;
    public static final int SplashProgressBar_rpb_max = 5;
    public static final int SplashProgressBar_rpb_textColor = 3;
    public static final int SplashProgressBar_rpb_textSize = 4;
    public static final int SplashProgressBar_style = 7;
    public static final int SplashProgressBar_textIsDisplayable = 6;
    /**
     * One-id array; Themes_HistogramStyle = 0 is its only index.
     */
    public static final int[] Themes = new int[]{2130772106};
    public static final int Themes_HistogramStyle = 0;
    /**
     * Five ids; line_fat = 0 gives 2130772107 and line_color = 4 gives 2130772111.
     */
    public static final int[] TrashIcon = new int[]{2130772107, 2130772108, 2130772109, 2130772110, 2130772111};
    public static final int TrashIcon_line_color = 4;
    public static final int TrashIcon_line_fat = 0;
    public static final int TrashIcon_line_space_horizontal = 2;
    public static final int TrashIcon_line_space_vertical = 3;
    public static final int TrashIcon_line_width = 1;
    public static final int[] ViewPagerIndicator = new int[]{2130772112};
    public static final int ViewPagerIndicator_linePageIndicatorStyle = 0;
    public static final int[] WrapperLayout = new int[]{2130772113};
    public static final int WrapperLayout_bounded_height = 0;
    /**
     * Eight ids under a lowercase array name; its fields keep the same prefix, so lookups must use
     * switcher_ exactly. switcher_thumb = 2 gives 2130772116 and bound_color = 7 gives 2130772121,
     * the highest id in the class.
     */
    public static final int[] switcher = new int[]{2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121};
    public static final int switcher_background_off = 1;
    public static final int switcher_background_on = 0;
    public static final int switcher_bound_color = 7;
    public static final int switcher_text_off = 4;
    public static final int switcher_text_off_color = 6;
    public static final int switcher_text_on = 3;
    public static final int switcher_text_on_color = 5;
    public static final int switcher_thumb = 2;
}
