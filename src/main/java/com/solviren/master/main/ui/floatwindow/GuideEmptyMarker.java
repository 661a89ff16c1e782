/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.solviren.master.main.ui.floatwindow;

class GuideEmptyMarker {
}
