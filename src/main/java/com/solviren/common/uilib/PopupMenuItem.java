package com.solviren.common.uilib;

/** A row of a popup menu: its title, an optional notice dot and the action it performs. */
public class PopupMenuItem
{
    private final String title;
    private boolean noticeVisible;
    private MenuItemAction action;

    public PopupMenuItem(String title)
    {
        this(title, false);
    }

    public PopupMenuItem(String title, boolean noticeVisible)
    {
        this.title = title;
        this.noticeVisible = noticeVisible;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isNoticeVisible()
    {
        return noticeVisible;
    }

    public void setNoticeVisible(boolean noticeVisible)
    {
        this.noticeVisible = noticeVisible;
    }

    public MenuItemAction getAction()
    {
        return action;
    }

    public void setAction(MenuItemAction action)
    {
        this.action = action;
    }
}
