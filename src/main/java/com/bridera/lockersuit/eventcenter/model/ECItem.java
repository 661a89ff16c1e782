package com.bridera.lockersuit.eventcenter.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One card of the event center: its type, whether it shows, and its place in the list.
 */
public class ECItem {
	public ECItemState state;
	private ECItemViewType type;
	private int index;

	public ECItemViewType getType() {
		return type;
	}

	public ECItemViewType getViewType() {
		return type;
	}

	public void setType(ECItemViewType type) {
		this.type = type;
	}

	public ECItemState getState() {
		return state;
	}

	public void setState(ECItemState state) {
		this.state = state;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setPosition(int position) {
		this.index = position;
	}

	/** A new list of the items in the order of their index. */
	public static List sortByIndex(List items) {
		List sorted = new ArrayList(items);
		Collections.sort(sorted, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return ((ECItem) a).index - ((ECItem) b).index;
			}
		});
		return sorted;
	}
}
