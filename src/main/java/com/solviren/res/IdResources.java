package com.solviren.res;

import com.kingstudio.purify.R;

/**
 * View ids of the notify-clean pages.
 */
public final class IdResources {
    public static final int nofify_bar_guide_inside_main = R.id.nofify_bar_guide_inside_main;
    public static final int note_text = R.id.note_text;
    public static final int notify_bar_inside_guide_choise_default = R.id.notify_bar_inside_guide_choise_default;
    public static final int notify_bar_inside_guide_choise_default_layout = R.id.notify_bar_inside_guide_choise_default_layout;
    public static final int notify_bar_inside_guide_choise_recommend = R.id.notify_bar_inside_guide_choise_recommend;
    public static final int notify_bar_inside_guide_choise_recommend_layout = R.id.notify_bar_inside_guide_choise_recommend_layout;
    public static final int open_button = R.id.open_button;
    public static final int open_text = R.id.open_text;
    public static final int progress_view = R.id.progress_view;

    private IdResources() {
    }
}
