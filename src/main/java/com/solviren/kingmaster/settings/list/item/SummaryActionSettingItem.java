package com.solviren.kingmaster.settings.list.item;

/** An action row with a summary line under its title. */
public abstract class SummaryActionSettingItem extends ActionSettingItem {
}
