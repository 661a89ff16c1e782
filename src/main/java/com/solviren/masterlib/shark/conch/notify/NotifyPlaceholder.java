/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solviren.masterlib.shark.conch.notify;

class NotifyPlaceholder {
}
