package com.solviren.masterlib.notifycenter.ui;

/** A view that follows the shade's drag state and offset (see NotifyCenterSuperLayout). */
public interface OnOffsetChangedListener extends OffsetListener {
}
