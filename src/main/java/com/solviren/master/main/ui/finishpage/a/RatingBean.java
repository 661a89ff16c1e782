/*
 * Holds four integer rating-prompt settings parsed from a server-supplied CommList and prints them
 * for logging. getTitleId maps a star count to a fixed number.
 */
package com.solviren.master.main.ui.finishpage.a;

import QQPIM.CommList;

import java.util.Map;

public class RatingBean {
	private int visitCount;
	private int privateRatingStarCount;
	private int publicRatingStarCount;
	private int sleepingHours;

	public RatingBean(int visitCount, int privateRatingStarCount, int publicRatingStarCount, int sleepingHours) {
		this.visitCount = visitCount;
		this.privateRatingStarCount = privateRatingStarCount;
		this.publicRatingStarCount = publicRatingStarCount;
		this.sleepingHours = sleepingHours;
	}

	@Override
	public String toString() {
		// The %s conversion prints each int argument as plain decimal text, the same as %d would.
		return String.format(
				"FinishPageRatingBean: mFinishPageVisitCount = %s, mPrivateRatingStarCount = %s, mPublicRatingStarCount = %s, mSleepingHours = %s",
				visitCount, privateRatingStarCount, publicRatingStarCount, sleepingHours);
	}

	public int getPrivateRatingStarCount() {
		return privateRatingStarCount;
	}

	public int getPublicRatingStarCount() {
		return publicRatingStarCount;
	}

	public int getSleepingHours() {
		return sleepingHours;
	}

	/**
	 * Parses four keys from the map form of the list. A missing or non-numeric value throws inside
	 * the try, so the result is null unless all four parse. A null list or a null inner vector
	 * also returns null.
	 */
	public static RatingBean parse(CommList detail) {
		if (detail == null || detail.vctCommList == null) {
			return null;
		}

		RatingBean bean = null;
		try {
			Map<String, String> detailContent = CommListParser.toMap(detail);
			int finishPageVisitCount = Integer.parseInt(detailContent.get("feedback_page_show_value"));
			int privateFeedbackStarCount = Integer.parseInt(detailContent.get("nomal_feedback_page_jump_value"));
			int publicFeedbackStarCount = Integer.parseInt(detailContent.get("gp_feedback_page_jump_value"));
			int sleepingHours = Integer.parseInt(detailContent.get("feedback_page_coolingtime"));
			bean = new RatingBean(finishPageVisitCount, privateFeedbackStarCount, publicFeedbackStarCount, sleepingHours);
		} catch (Throwable e) {
		}
		return bean;
	}

	/**
	 * Accepts 1 to 5 and returns the matching fixed number. Any other count, such as 0 or 6, falls
	 * through every branch and returns 0.
	 */
	public static int getTitleId(int starCount) {
		int titleId = 0;
		if (starCount == 1) {
			titleId = 382133;
		} else if (starCount == 2) {
			titleId = 382134;
		} else if (starCount == 3) {
			titleId = 382135;
		} else if (starCount == 4) {
			titleId = 382136;
		} else if (starCount == 5) {
			titleId = 382137;
		}
		return titleId;
	}
}
