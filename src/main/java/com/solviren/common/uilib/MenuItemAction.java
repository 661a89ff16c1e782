package com.solviren.common.uilib;

/** What a popup menu row does when it is clicked. */
public interface MenuItemAction
{
    void perform();
}
