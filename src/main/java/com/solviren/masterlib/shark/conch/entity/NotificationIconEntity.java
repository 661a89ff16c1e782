/*
 * Holds one notice icon as a Serializable value object: its title, display window, click and
 * picture URLs, expiration value and task id. Only the constructor sets the fields other than
 * mTaskId, and getters read them. toString prints every field on its own line for logging.
 */
package com.solviren.masterlib.shark.conch.entity;

import java.io.Serializable;

/**
 * 公告图标数据实体
 * 
 */
public class NotificationIconEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 0L;

	private String mTitle;

	private long mBeginTime;

	private long mEndTime;

	private String mClickJumpUrl;

	private String mPicDownloadUrl;

	private int mExpirationTime;

	/**
	 * This field is public and non-final, so callers can change the task id after construction,
	 * unlike the other fields.
	 */
	public long mTaskId;

	public NotificationIconEntity(String title, long beginTime, long endTime, String clickJumpUrl, String picDownloadUrl, int expirationTime, long taskId) {
		mTitle = title;
		mBeginTime = beginTime;
		mEndTime = endTime;
		mClickJumpUrl = clickJumpUrl;
		mPicDownloadUrl = picDownloadUrl;
		mExpirationTime = expirationTime;
		mTaskId = taskId;
	}

	public String getTitle() {
		return mTitle;
	}

	public long getBeginTime() {
		return mBeginTime;
	}

	public long getEndTime() {
		return mEndTime;
	}

	public String getClickJumpUrl() {
		return mClickJumpUrl;
	}

	public String getPicDownloadUrl() {
		return mPicDownloadUrl;
	}

	public long getTaskId() {
		return mTaskId;
	}

	@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("title:").append(mTitle).append("\n");
			sb.append("beginTime:").append(mBeginTime).append("\n");
			sb.append("endTime:").append(mEndTime).append("\n");
			sb.append("clickJumpUrl:").append(mClickJumpUrl).append("\n");
			sb.append("picDownloadUrl:").append(mPicDownloadUrl).append("\n");
			sb.append("expirationTime:").append(mExpirationTime).append("\n");
			sb.append("taskId:").append(mTaskId);
			return sb.toString();
		}

}
