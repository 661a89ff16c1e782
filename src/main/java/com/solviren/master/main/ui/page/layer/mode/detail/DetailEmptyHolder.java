/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

class DetailEmptyHolder
{
}
