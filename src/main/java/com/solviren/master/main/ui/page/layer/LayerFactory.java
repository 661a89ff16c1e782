/*
 * Maps page ids to new layer instances and pre-attaches the main purify layer to a host container.
 * createLayer builds a fresh layer for ids 0 to 6 and returns null for any other id. attachLayer
 * always asks for id 1, adds its content view hidden and full size to the container, and registers
 * the page in the page map under its id.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solviren.masterlib.layer.BaseLayer;
import com.solviren.masterlib.layer.page.Page;
import com.solviren.masterlib.layer.page.PageFactory;
import com.solviren.masterlib.layer.page.PageHost;

import java.util.HashMap;

public class LayerFactory extends PageFactory {
    @Override
    public void attachLayer(Context context, PageHost host, @NonNull FrameLayout container, @NonNull HashMap pageMap) {
        BaseLayer layer = createLayer(context, 1, host);
        View view = layer.getContentView();
        // A view that already has a parent is neither added nor registered, since a view can have
        // only one parent.
        if (view != null && view.getParent() == null) {
            view.setVisibility(View.INVISIBLE);
            // -1 for both width and height is MATCH_PARENT, so the layer fills the container; it
            // stays INVISIBLE until it is shown.
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            addIfAbsent(pageMap, layer);
        }
    }

    @Override
    public BaseLayer createLayer(Context context, int pageId, PageHost host) {
        BaseLayer layer = null;
        switch (pageId) {
            case 0:
                return new StartGuideLayer(context, host);
            case 1:
                return new PurifyMainLayer(context, host);
            case 2:
                return new KmMemoryViewLayer(context, host);
            case 3:
                return new BatteryModeLayer(context, host);
            case 4:
                return new MemoryResultLayer(context, host);
            case 5:
                return new MemoryGreatResultLayer(context, host);
            case 6:
                return new ResultLayer(context, host);
            default:
                return layer;
        }
    }

    /**
     * Keeps the first page registered for an id; a later page with the same id is ignored rather
     * than replacing it.
     */
    public void addIfAbsent(@NonNull HashMap pageMap, Page page) {
        if (!pageMap.containsKey(Integer.valueOf(page.getPageId()))) {
            pageMap.put(Integer.valueOf(page.getPageId()), page);
        }
    }
}
