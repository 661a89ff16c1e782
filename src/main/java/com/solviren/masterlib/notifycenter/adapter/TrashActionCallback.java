package com.solviren.masterlib.notifycenter.adapter;

/** Told when the trash row under the list is tapped. */
public interface TrashActionCallback {
    void onTrashClick();
}
