package com.solviren.masterlib.notifycenter.ui;


/** A tap on the shade's round count button turns the scrolling view to the box. */
class ShadeIconClickListener implements INotifyIconClickListener {
    final NotifyCenterScrollingView owner;

    ShadeIconClickListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onIconClick() {
        owner.animatePanels(false, 300, 300);
    }
}
