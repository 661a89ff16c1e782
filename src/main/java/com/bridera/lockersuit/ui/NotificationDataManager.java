package com.bridera.lockersuit.ui;

import android.app.PendingIntent;
import android.content.Context;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationChangeListener;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockersuit.ui.component.DataManagerListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.UnLockScene;
import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The data of the lock screen's notification list: the notifications the locker received
 * (NotificationCache), handed to the list on each change, and the ad shown above them.
 */
public class NotificationDataManager implements NotificationChangeListener {
	private final Context context;
	private final DataManagerListener listener;
	private final AdLoader adLoader;

	public NotificationDataManager(Context context, AdListener adListener, DataManagerListener listener) {
		this.context = context;
		this.listener = listener;
		NotificationCache.getInstance(context).setChangeListener(this);
		adLoader = new AdLoader(context, CommonUtils.getScreenWidth(context), GlobalConfig.getAdMobUnit().unitId,
				GlobalConfig.getMopubAdUnit(context).unitId, "Locker", LayoutIds.popub_ad_view_item, adListener);
		adLoader.loadAd();
		refresh(1503);
	}

	/** Hands the list the notifications as they are now; the code says why (1503: a refresh). */
	public void refresh(int code) {
		listener.onDataLoaded(NotificationCache.getInstance(context).getItems(), code);
	}

	@Override
	public void onNotificationChanged() {
		refresh(1503);
	}

	/** The user swiped the notification away. */
	public void remove(NotificationInfo info) {
		NotificationCache.getInstance(context).remove(info);
	}

	/** The user tapped the notification: its app opens and the lock screen goes. */
	public void open(NotificationInfo info) {
		if (info.pendingIntent != null) {
			try {
				info.pendingIntent.send();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();
			}
		}
		NotificationCache.getInstance(context).remove(info);
		MainPageManager.getInstance().unlock(UnLockScene.NOTIFICATION);
	}

	public void destroy() {
		NotificationCache.getInstance(context).setChangeListener(null);
		adLoader.destroy();
	}
}
