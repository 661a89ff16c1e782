/*
 * Serializable daily tally of how much was cleaned and how many apps were killed, keyed by an
 * operation-date string. merge folds two tallies for the same date into a new bean and leaves both
 * inputs unchanged.
 */
package com.solviren.master.main.ui.finishpage.data;

import android.text.TextUtils;

import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;

import java.io.Serializable;

public class FinishPageLogBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mOperationDate;

	private CalculateUtil.SizeAndUnit mCleanSizeToady;// 今天清理总容量

	private int mAppsKilledToady;// 今天结束进程总数

	public FinishPageLogBean(String operationDate, CalculateUtil.SizeAndUnit cleanSizeToady,
			int appsKilledToady) {
		mOperationDate = operationDate;
		mCleanSizeToady = cleanSizeToady;
		mAppsKilledToady = appsKilledToady;
	}

	public String getOperationDate() {
		return mOperationDate;
	}

	public CalculateUtil.SizeAndUnit getCleanSize() {
		return mCleanSizeToady;
	}

	public int getAppsKilled() {
		return mAppsKilledToady;
	}

	/**
	 * Dates must be non-empty and equal. A null or blank date on either side counts as different,
	 * so such records are never combined.
	 */
	private boolean isSameDate(FinishPageLogBean another) {
		if (another == null || TextUtils.isEmpty(mOperationDate)
				|| TextUtils.isEmpty(another.getOperationDate()))
			return false;
		return mOperationDate.equals(another.getOperationDate());
	}

	/**
	 * Returns a new bean with summed totals when the dates match, otherwise returns another
	 * unchanged (null included). For example, mSizeLong values of 300 and 200 give 500, which is
	 * rebuilt through CalculateUtil.toSizeAndUnit, and kill counts of 4 and 2 give 6.
	 */
	public FinishPageLogBean merge(FinishPageLogBean another) {
		if (isSameDate(another)) {
			long anotherCleanSize = another.getCleanSize().mSizeLong;
			int anotherAppKilled = another.getAppsKilled();
			long cleanSize = anotherCleanSize + mCleanSizeToady.mSizeLong;
			int appKilled = anotherAppKilled + mAppsKilledToady;
			CalculateUtil.SizeAndUnit sizeAndUnit = CalculateUtil.toSizeAndUnit(cleanSize);
			another = new FinishPageLogBean(another.getOperationDate(), sizeAndUnit, appKilled);

		}
		return another;
	}
}
