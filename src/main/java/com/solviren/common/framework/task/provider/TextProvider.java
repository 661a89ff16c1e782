package com.solviren.common.framework.task.provider;

import com.solviren.common.framework.context.ContextHolder;

/**
 * Reads another package's text resources for a process that may not use the shared package
 * manager: straight from the platform's manager of this process.
 */
public final class TextProvider {

    private static final TextProvider INSTANCE = new TextProvider();

    private TextProvider() {
    }

    public static TextProvider getInstance() {
        return INSTANCE;
    }

    public CharSequence getText(String packageName, int resId) {
        return ContextHolder.getContext().getPackageManager().getText(packageName, resId, null);
    }
}
