/*
 * Bundles the parts shown on a finish page (a log bean, an item list, a size info object and a
 * rating bean), each set through its own setter, and renders them as text for logging. Any part
 * may stay null, and toString then leaves it out.
 */
package com.solviren.master.main.ui.finishpage.a;

import com.solviren.master.main.ui.finishpage.data.FinishPageLogBean;

public class FinishPageDetail {
	private PageItemList itemList;
	private MemorySizeInfo modeConfig;
	private RatingBean rating;
	private FinishPageLogBean logBean;

	@Override
	public String toString() {
		// Starting with a newline makes the dump begin on a fresh line. Each non-null part then
		// adds its own text and a newline, so a detail with no parts set yields just a single
		// newline.
		StringBuilder detailString = new StringBuilder("\n");
		if (logBean != null) {
			detailString.append(logBean.toString()).append("\n");
		}
		if (itemList != null) {
			detailString.append(itemList.toString()).append("\n");
		}
		if (modeConfig != null) {
			detailString.append(modeConfig.toString()).append("\n");
		}
		if (rating != null) {
			detailString.append(rating.toString()).append("\n");
		}
		return detailString.toString();
	}

	public RatingBean getRating() {
		return rating;
	}

	public PageItemList getItemList() {
		return itemList;
	}

	public void setItemList(PageItemList itemList) {
		this.itemList = itemList;
	}

	public void setModeConfig(MemorySizeInfo modeConfig) {
		this.modeConfig = modeConfig;
	}

	public void setRating(RatingBean rating) {
		this.rating = rating;
	}

	public FinishPageLogBean getLogBean() {
		return logBean;
	}

	public void setLogBean(FinishPageLogBean logBean) {
		this.logBean = logBean;
	}
}
