package com.bridera.lockersuit.ui;

import java.util.Comparator;

/** White-listed apps first, then by label. */
class SortComparator implements Comparator<Object> {
	SortComparator(ClearWhiteListActivity activity) {
	}

	@Override
	public int compare(Object a, Object b) {
		PackageItem left = (PackageItem) a;
		PackageItem right = (PackageItem) b;
		if (left.isInWhiteList() != right.isInWhiteList()) {
			return left.isInWhiteList() ? -1 : 1;
		}
		String l = left.getLabel() == null ? "" : left.getLabel();
		String r = right.getLabel() == null ? "" : right.getLabel();
		return l.compareToIgnoreCase(r);
	}
}
