/*
 * Told the scene type a kill was routed to, just before it starts.
 */
package com.solviren.master.main.ui.page.scenes;

public interface KillCallback {

    void onIndexDone(int position);

}
