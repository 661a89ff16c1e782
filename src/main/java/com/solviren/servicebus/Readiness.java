/*
 * Declares a single boolean query telling whether the implementer is ready.
 */
package com.solviren.servicebus;

public interface Readiness {

    boolean isReady();
}
