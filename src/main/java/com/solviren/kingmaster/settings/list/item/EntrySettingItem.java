package com.solviren.kingmaster.settings.list.item;

/** A row that opens another screen. */
public abstract class EntrySettingItem extends ClickableSettingItem {
}
