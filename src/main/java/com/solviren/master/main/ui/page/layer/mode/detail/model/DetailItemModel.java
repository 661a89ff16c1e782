package com.solviren.master.main.ui.page.layer.mode.detail.model;

/**
 * One row of a battery mode's detail list: the setting's icon and title, and the value the mode
 * gives it.
 */
public class DetailItemModel
{
    private final int iconRes;
    private final int titleRes;
    private final String value;

    public DetailItemModel(int iconRes, int titleRes, String value)
    {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.value = value;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public int getTitleRes()
    {
        return titleRes;
    }

    public String getValue()
    {
        return value;
    }
}
