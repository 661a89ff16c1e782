/*
 * Root-check task for PureModePage that keeps a reference to the page, and whose isRequired always
 * returns true.
 */
package com.solviren.master.main.ui.qqpimsecure;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.baseui.BasePageTask;

class PureModeTask extends BasePageTask {
    PureModeTask(PureModePage owner, BasePage basePage) {
        super(basePage);
        this.owner = owner;
    }

    final PureModePage owner;

    @Override
    protected boolean isRequired() {
        return true;
    }
}
