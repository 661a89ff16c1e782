package com.bridera.lockersuit.ui;

import android.graphics.drawable.Drawable;

/** A row of the clean white list. */
class PackageItem {
	private Drawable icon;
	private String label;
	private String packageName;
	private boolean inWhiteList;

	PackageItem(ClearWhiteListActivity activity) {
	}

	void setIcon(Drawable icon) {
		this.icon = icon;
	}

	Drawable getIcon() {
		return icon;
	}

	void setLabel(String label) {
		this.label = label;
	}

	String getLabel() {
		return label;
	}

	void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	String getPackageName() {
		return packageName;
	}

	void setInWhiteList(boolean inWhiteList) {
		this.inWhiteList = inWhiteList;
	}

	boolean isInWhiteList() {
		return inWhiteList;
	}
}
