package com.solviren.masterlib.notifyclean.ui;

/**
 * What a box list asks of its owner: whether a one-tap cleanup runs and how to start it, and
 * whether a swiped row's pop view is revealed and how to close it. An owner answers the part it
 * serves; the rest reports nothing running and nothing revealed.
 */
public interface BoxCleanupListener {

    default boolean isCleaning() {
        return false;
    }

    default void startCleanup() {
    }

    default boolean isRevealed() {
        return false;
    }

    default void resetPosition() {
    }
}
