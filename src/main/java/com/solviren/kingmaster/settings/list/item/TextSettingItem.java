package com.solviren.kingmaster.settings.list.item;

/** A row of text only. */
public abstract class TextSettingItem extends SettingItem {
}
