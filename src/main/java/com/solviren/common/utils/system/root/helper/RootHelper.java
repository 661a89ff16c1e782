package com.solviren.common.utils.system.root.helper;

import com.solviren.common.utils.system.root.check.RootCheckCallback;

/**
 * The root check that a settings page runs through its page task.
 */
public interface RootHelper extends RootCheckCallback {
}
