/*
 * Serializable record of a notification icon: title, begin and end times, click and picture URLs,
 * expiration time and task id, with toString printing one field per line.
 */
package lanlalin.module.network.shark.conch.entity;

import java.io.Serializable;

public class NotificationIconEntity implements Serializable {
	private static final long serialVersionUID = 0;
	private String mTitle = "";
	private long mBeginTime = 0;
	private long mEndTime = 0;
	private String mClickJumpUrl = "";
	private String mPicDownloadUrl = "";
	private int mExpirationTime = 0;// 过期时间
	public long mTaskId = 0;

	@Override
	public String toString() {
		return "title:" + mTitle + "\nbeginTime:" + mBeginTime + "\nendTime:" + mEndTime + "\nclickJumpUrl:" + mClickJumpUrl + "\npicDownloadUrl:" + mPicDownloadUrl
		           + "\nexpirationTime:" + mExpirationTime + "\ntaskId:" + mTaskId;
	}

	public NotificationIconEntity(String title, long beginTime, long endTime, String clickUrl, String downloadUrl, int expirationTime, long taskId) {
		// If any of title, clickUrl or downloadUrl is null, all three keep their empty-string
		// defaults and only the numbers are stored; e.g. title "Sale" with downloadUrl null leaves
		// mTitle empty.
		if (title == null || clickUrl == null || downloadUrl == null) {
			mBeginTime = beginTime;
			mEndTime = endTime;
			mExpirationTime = expirationTime;
			mTaskId = taskId;
		} else {
			mTitle = title;
			mBeginTime = beginTime;
			mEndTime = endTime;
			mClickJumpUrl = clickUrl;
			mPicDownloadUrl = downloadUrl;
			mExpirationTime = expirationTime;
			mTaskId = taskId;
		}

	}

}
