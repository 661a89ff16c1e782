package com.solviren.resources;

import com.kingstudio.purify.R;

/**
 * Dimensions of the notify-clean settings.
 */
public final class DimenResources {
    public static final int dialog_width = R.dimen.dialog_width;

    private DimenResources() {
    }
}
