package com.solviren.masterlib.layer.page;

import android.os.Handler;

import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.ui.IconLoader;

/**
 * Proxy that a Page uses to communicate with the managing Layer.
 */
public interface PageHost {

    /**
     * Handler and helpers shared by a page with its layer.
     */
    Handler getHandler();
    IconLoader getUiHelper();

    /**
     * args are forwarded to the target layer as given.
     */
    void switchLayer(int layerType, boolean isAnimate, Object... args);

    int getLayerId();
    boolean isAvailable();

    RootCheckCallback getRootManager();
}
