package com.bridera.lockersuit;

import android.graphics.drawable.Drawable;

/**
 * An app in the locker's app grids: package, label, icon and whether it is picked.
 */
public class AppInfo {
	public String packageName;
	public String label;
	public Drawable icon;
	public boolean selected;
}
