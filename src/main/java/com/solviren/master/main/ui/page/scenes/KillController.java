/*
 * Kill entry points per scene; only AccessKillController uses the boolean.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

public interface KillController {

    void refresh();

    void killAll(boolean withAnim);

    void kill(List appList, boolean withAnim);

}
