package com.solviren.master.main.ui.page.layer.mode.detail.model;

/**
 * One setting that a battery mode changes, as the detail list shows it: icon, title and value.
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
