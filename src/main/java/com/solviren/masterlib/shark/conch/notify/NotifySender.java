/*
 * Turns notification requests into StorageEvent objects and posts them on the shared
 * StorageEventBus. One path builds a NotificationInfo from a title, content and URL, and the other
 * builds one from a task id. Both copy its parameter array into the event and stamp the event with
 * the current time.
 */
package com.solviren.masterlib.shark.conch.notify;

import com.lanlalin.module.network.shark.conch.notifyinfo.NotificationInfo;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 通知栏消息事件发送类
public class NotifySender {

	/**
	 * The constructor is package-private, so code outside this package goes through getInstance
	 * and shares the holder's single instance.
	 */
	NotifySender() {
	}

	public static NotifySender getInstance() {
		return NotifySenderHolder.instance;
	}

	// 通知栏消息推送
	public void sendNotification(String title, String content, String url) {

		List<String> lsParams = new ArrayList<String>();

		NotificationInfo notificationInfo = new NotificationInfo(title,
				content, url);
		lsParams.addAll(Arrays.asList(notificationInfo.getNotifyParams()));

		// Event id 398716 marks the title/content/url form; the task-id form below uses 398715.
		StorageEvent event = new StorageEvent(398716,
				System.currentTimeMillis(), lsParams.toArray(new String[lsParams.size()]));
		StorageEventBus.getInstance().post(event);
	}
	
	// 通知栏消息推送
	public void sendNotificationById(String taskId) {

		List<String> lsParams = new ArrayList<String>();
		NotificationInfo notificationInfo = new NotificationInfo(taskId);
		lsParams.addAll(Arrays.asList(notificationInfo.getTaskParams()));

		StorageEvent event = new StorageEvent(398715,
				System.currentTimeMillis(), lsParams.toArray(new String[lsParams.size()]));
		StorageEventBus.getInstance().post(event);
	}

}
