/*
 * Caches one notification icon entity in a fixed file under the app's files directory. Saving null
 * deletes the file. Loading returns null when the file is absent, holds another type or has
 * expired, and deletes an expired entry as it goes. All times are seconds, compared against the
 * current clock divided by 1000.
 */
package com.solviren.master.webview;

import android.support.annotation.Nullable;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.filesystem.storage.file.StorageFile;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;

import java.io.File;

public class NotificationIconCache {

    public static void saveNotificationIcon(@Nullable NotificationIconEntity notificationIconEntity) {
        StorageFile fileStorage = FileStorage.open(KApplication.getAppContext().getFilesDir() + File.separator + "notify_icon.dat");

        if (notificationIconEntity == null) {
            fileStorage.delete();
        } else {
            fileStorage.write(notificationIconEntity);
        }
    }

    /**
     *  加载缓存的消息中心Icon的实体类，如果不存在为null
     */
    @Nullable
    public static NotificationIconEntity loadNotificationIcon() {
        StorageFile fileStorage = FileStorage.open(KApplication.getAppContext().getFilesDir() + File.separator + "notify_icon.dat");
        NotificationIconEntity notificationIconEntity = null;
        if (fileStorage.exists()) {
            // An object that is not a NotificationIconEntity counts as absent but stays on disk.
            Object object = fileStorage.read();
            if (object instanceof NotificationIconEntity) {
                notificationIconEntity = (NotificationIconEntity) object;
            }
            // 活动已过期
            if (notificationIconEntity != null && !isNotExpired(notificationIconEntity.getEndTime())) {
                // 删除缓存
                saveNotificationIcon(null);
                notificationIconEntity = null;
            }
        }
        return notificationIconEntity;
    }
    
    private static boolean isNotExpired(long endTime) {
        // An end time of 0 never expires. Otherwise the entry stays valid through its end second,
        // so end 200 is still kept at second 200 and dropped at 201.
        return endTime == 0 || ((System.currentTimeMillis() / 1000) <= (endTime));
    }

    /**
     * 判断活动当前是否在有效期内
     */
    public static boolean isActive(NotificationIconEntity notificationIconEntity) {
        long curTime = System.currentTimeMillis()/1000;
        long beginTime = notificationIconEntity.getBeginTime();
        long endTime = notificationIconEntity.getEndTime();
        // True only strictly between begin and end: with begin 100 and end 200, seconds 101 to 199
        // are active. An end time of 0 is never active.
        return (beginTime <= curTime && (endTime > curTime && beginTime < curTime));
    }
}
