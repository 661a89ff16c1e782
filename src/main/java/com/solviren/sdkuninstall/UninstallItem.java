package com.solviren.sdkuninstall;

import com.solviren.kingmaster.dispatch.ActionItem;

/**
 * The launcher entry of the software uninstall screen.
 */
public class UninstallItem extends ActionItem {

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onLaunched() {
    }

    @Override
    public Class<?> getTargetClass() {
        return SoftwareUninstallActivity.class;
    }
}
