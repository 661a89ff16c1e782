/*
 * Page task returned by MainSettingsPage.createRootHelper. It keeps a reference to the page and
 * always answers true to shouldShowHeader.
 */
package com.solviren.master.settings;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.baseui.BasePageTask;

class MainSettingsTemplate extends BasePageTask {

    final MainSettingsPage page;

    MainSettingsTemplate(MainSettingsPage mainSettingsPage, BasePage basePage) {
        super(basePage);
        this.page = mainSettingsPage;
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }
}
