package com.solviren.masterlib.notifycenter.ui;


/** The box closing turns the scrolling view back to the panel and the round button. */
class BoxEventListener implements NotifyBoxView.BoxListener {
    final NotifyCenterScrollingView owner;

    BoxEventListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onBoxClosed() {
        owner.animatePanels(true, 300, 300);
    }
}
