/*
 * Keeps a single BitmapCache, built when this class is first initialized.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

class ThemeImageManagerHolder
{
    final static BitmapCache manager = new BitmapCache();

    ThemeImageManagerHolder()
    {
    }

}
