package com.solviren.kingmaster.toolbox.accessibility.extras;

import com.solviren.common.app.KApplication;

/**
 * Builds a FloatWindow over the app's context from a layout.
 */
public class FloatWindowBuilder {
    private int layoutId;

    public FloatWindowBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public FloatWindow build() {
        return new FloatWindow(KApplication.getAppContext(), layoutId);
    }
}
