package com.solviren.common.utils.system;

/**
 * Opens shell sessions.
 */
public final class ShellFactory {
    private ShellFactory() {
    }

    /** Starts the given shell (e.g. "sh"); null when it can't be started. */
    public static RootSession open(String shell) {
        try {
            return new RootSession(Runtime.getRuntime().exec(shell));
        } catch (Throwable e) {
            return null;
        }
    }
}
