package com.solviren.drawable2;

import com.kingstudio.purify.R;

/** String ids by name, for the callers that read them from this holder. */
public final class StringIds {
    public static final int procwall_clean_white_list_title = R.string.procwall_clean_white_list_title;
    public static final int procwall_clean_list_empty_info = R.string.procwall_clean_list_empty_info;
    public static final int procwall_clean_white_subtile_text = R.string.procwall_clean_white_subtile_text;
    public static final int loading = R.string.loading;
}
