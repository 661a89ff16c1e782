package com.solviren.common.framework.task;

import android.os.Bundle;

/**
 * A task whose work is handleRequest(Bundle), reached through runInBackground.
 */
public abstract class BundleTask extends BaseTask {

    @Override
    protected Object execute(Object param) {
        return runInBackground(param);
    }

    protected Object runInBackground(Object param) {
        return handleRequest((Bundle) param);
    }

    protected Bundle handleRequest(Bundle param) {
        return null;
    }
}
