package com.solviren.kingmaster.dispatch;

/**
 * Base for items with no reaction to show, hide or launch. Subclasses only supply getTargetClass.
 */
public abstract class SimpleItem extends ActionItem {

    @Override
    public void onShow() {
        // Empty Body
    }

    @Override
    public void onHide() {
        // Empty Body

    }

    @Override
    public void onLaunched() {
        // Empty Body

    }
}
