/*
 * Holds pages as child views of a ViewContentContainer's main container and keeps them in a map
 * keyed by page id. The constructor builds the container, then lets the factory attach pages into
 * it and into the shared map. findPage asks the factory for a page, adds its view hidden and
 * records it; removePage undoes both steps. Active and animating state are passed through to the
 * container's float visibility.
 */
package com.solviren.masterlib.layer.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.masterlib.layer.view.MainContainer;
import com.solviren.masterlib.layer.view.ViewContentContainer;

import java.util.HashMap;

public class DefaultPageContainer implements PageContainer {
    private Context context;
    private HashMap pages = new HashMap();
    private PageFactory factory;
    private PageHost host;
    private ViewContentContainer contentContainer;

    public DefaultPageContainer(Context context, PageHost host, PageFactory factory) {
        // initContainer must run before bindFactory, because bindFactory needs getMainContainer
        // from the content container.
        initContainer(context);
        this.factory = factory;
        this.host = host;
        bindFactory(host, factory);
    }

    private void initContainer(Context context) {
        this.context = context;
        this.contentContainer = new ViewContentContainer(this.context);
        // -1 is MATCH_PARENT for both width and height.
        this.contentContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public Page getPage(int pageId) {
        if (this.pages != null) {
            return (Page) this.pages.get(Integer.valueOf(pageId));
        }
        return null;
    }

    @Override
    public View getView() {
        return this.contentContainer;
    }

    @Override
    public MainContainer getMainContainer() {
        if (this.contentContainer != null) {
            return this.contentContainer.getMainContainer();
        }
        return null;
    }

    @Override
    public HashMap getStates() {
        return this.pages;
    }

    @Override
    public Page findPage(int pageId) {
        if (this.factory == null || getMainContainer() == null) {
            return null;
        }
        Page page = this.factory.createLayer(this.context, pageId, this.host);
        // A page whose view already has a parent is returned but neither added nor recorded, so
        // getPage won't find it later.
        if (page == null || page.getContentView() == null || page.getContentView().getParent() != null) {
            return page;
        }
        View contentView = page.getContentView();
        contentView.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        getMainContainer().addView(contentView, layoutParams);
        this.pages.put(Integer.valueOf(pageId), page);
        return page;
    }


    @Override
    public void setActive(boolean visible, Object... args) {
        if (this.contentContainer != null) {
            this.contentContainer.setFloatVisible(visible, args);
        }
    }

    /**
     * Reports the container's float visibility, not a separate animation flag.
     */
    @Override
    public boolean isAnimating() {
        if (this.contentContainer != null) {
            return this.contentContainer.isFloatVisible();
        }
        return false;
    }

    @Override
    public void removePage(int pageId) {
        // Only ids that are in the map and map to a non-null page are removed; the view is
        // detached before the map entry is dropped.
        if (this.pages != null && this.pages.containsKey(Integer.valueOf(pageId)) && getPage(pageId) != null) {
            View contentView = getPage(pageId).getContentView();
            getMainContainer().removeView(contentView);
            this.pages.remove(Integer.valueOf(pageId));
        }
    }

    private void bindFactory(PageHost host, PageFactory factory) {
        if (factory != null && getMainContainer() != null) {
            factory.attachLayer(this.context, host, getMainContainer(), this.pages);
        }
    }
}
