/*
 * Receives the content view's back and clean clicks along with the clicked view.
 */
package com.solviren.master.trash;

import android.view.View;

public interface TrashContentCallback {
    void onBackClick(View titleBar);
    void onCleanClick(View button);
}
