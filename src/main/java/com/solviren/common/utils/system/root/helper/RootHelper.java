package com.solviren.common.utils.system.root.helper;

/**
 * The root check that a settings page runs through its page task.
 */
public interface RootHelper {
}
