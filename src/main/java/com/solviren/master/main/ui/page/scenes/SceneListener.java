/*
 * Receives the loaded apps, per-app kill progress and the final freed amount.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

public interface SceneListener {

    void onLoadFinished(List list);

    void onKillFinished(int position, long min);

    void onKillUpdate(int position);

}
