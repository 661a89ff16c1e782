/*
 * Serializable result of one cleanup run: the cleaned items list, the cleaned size, a kill type
 * and a scene id. The constructor stores the given references and the getters return them as they
 * are, so the list is shared with whoever passed it in.
 */
package com.solviren.master.main.ui.finishpage.data;

import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinishPageBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private List mCleanedList;
	private CalculateUtil.SizeAndUnit mCleanedSize;
	private int mKillType;
	private int mKillScenesId;

	/**
	 * A single static fallback with an empty list, a default-constructed SizeAndUnit and 3 for
	 * both int fields. Anything added to its list is seen by every user of ERROR.
	 */
	public static final FinishPageBean ERROR = new FinishPageBean(
			new ArrayList(), new CalculateUtil.SizeAndUnit(), 3, 3);

	public FinishPageBean(List cleanedList, CalculateUtil.SizeAndUnit cleanedSize, int killType,
			int killScenesId) {
		mCleanedList = new ArrayList();
		mCleanedList = cleanedList;
		mCleanedSize = cleanedSize;
		mKillType = killType;
		mKillScenesId = killScenesId;
	}

	public List getCleanedList() {
		return mCleanedList;
	}

	public CalculateUtil.SizeAndUnit getCleanedSize() {
		return mCleanedSize;
	}

	public int getKillType() {
		return mKillType;
	}

	public int getKillScenesId() {
		return mKillScenesId;
	}

}
