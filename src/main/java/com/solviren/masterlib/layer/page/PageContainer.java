/*
 * Stores pages by id, creates missing ones through findPage, and exposes the view and main
 * container that hold them for PageController.
 */
package com.solviren.masterlib.layer.page;

import android.view.View;

import com.solviren.masterlib.layer.view.MainContainer;

import java.util.HashMap;

public interface PageContainer {

    Page getPage(int pageId);
    Page findPage(int pageId);
    MainContainer getMainContainer();
    HashMap getStates();
    void removePage(int pageId);
    View getView();
    boolean isAnimating();
    void setActive(boolean visible, Object... args);
}
