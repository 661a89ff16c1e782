/*
 * Lets an app supply its pages: DefaultPageContainer calls attachLayer once at construction with
 * the container and page map, and calls createLayer whenever findPage needs a page.
 */
package com.solviren.masterlib.layer.page;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.solviren.masterlib.layer.BaseLayer;

import java.util.HashMap;

/**
 * Abstract factory for creating and attaching page components.
 */
public abstract class PageFactory {

    public abstract BaseLayer createLayer(Context context, int layerId, PageHost host);

    public abstract void attachLayer(Context context, PageHost host, @NonNull FrameLayout container, @NonNull HashMap pageMap);
}
