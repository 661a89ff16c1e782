/*
 * Keeps the list of splash screen configurations, persisted in sp_ss.dat, and picks which one to
 * show. addEntity filters an incoming entry, starts its picture download and saves the list.
 * getBestEntity filters through getValidEntities and returns the first entry after sorting with
 * SplashEntityComparator. Every save also drops expired entries and their pictures. Several checks
 * send statistics or write flags as side effects, so calling them, including through
 * getValidEntities, changes state.
 */
package com.solviren.masterlib.shark.conch.splash;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.serial.ObjectStorage;
import com.solviren.common.network.download.DownloadItem;
import com.solviren.common.network.download.DownloadTask;
import com.solviren.common.utils.system.ScreenUtils;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.time.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

public class SplashManager {
    /**
     * The list is loaded from disk once, when the singleton is built. Later changes live in memory
     * and reach the file only through saveEntities.
     */
    private List<SplashScreenEntity> entities = loadEntities();

    SplashManager() {
    }

    public static SplashManager getInstance() {
        return SplashManagerHolder.instance;
    }

    /**
     * 返回排序后的首个启动页配置
     */
    public @Nullable SplashScreenEntity getBestEntity() {
        List<SplashScreenEntity> list = getValidEntities();
        SplashScreenEntity best = null;
        if (list.size() > 0) {
            Collections.sort(list, new SplashEntityComparator(SplashManager.this));
            best = list.get(0);
        }
        return best;
    }

    /**
     * 读取一个配置的图片
     */
    public @Nullable Bitmap loadBitmap(SplashScreenEntity entity) {
        return NotifyPicUtils.decodeSampledBitmap(NotifyPicUtils.getPicPath(entity.picDownloadUrl), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * 获取此对象的有效配置
     */
    public List<SplashScreenEntity> getValidEntities() {
        List<SplashScreenEntity> list = new ArrayList<SplashScreenEntity>();
        // The checks run in this order and stop at the first failure. As a result, the picture and
        // interval checks, and their reports, run only for entries that match the language and the
        // time window.
        for (SplashScreenEntity entity : entities) {
            if (!isLanguageMatched(entity)) continue;
            if (!isInTimeRange(entity)) continue;
            if (!isPicReady(entity.taskID, entity.conchSeqno, entity.picDownloadUrl)) continue;
            if (!isIntervalPassed(entity)) continue;
            list.add(entity);
        }
        return list;
    }

    /**
     * 添加一个
     */
    public void addEntity(SplashScreenEntity entity) {
        // Drops an entry without saving if its show duration is not positive, its language differs
        // (which also reports fail event 4), or its URL lacks an image suffix.
        if (entity.showDuration <= 0) return;
        if (!isLanguageMatched(entity)) return;
        if (!isImageUrl(entity.picDownloadUrl)) return;
        // 未找到相同任务时，比较对象为列表中的最后一项
        SplashScreenEntity oldEntity = null;
        // If a stored entry has the same taskID and conchSeqno, oldEntity becomes the incoming
        // entity itself, so equals skips the add. Otherwise oldEntity ends as the last stored
        // entry, or null for an empty list, and the entity is added unless it equals that entry.
        for (SplashScreenEntity t : entities) {
            oldEntity = t;
            if (t.taskID == entity.taskID && t.conchSeqno == entity.conchSeqno) {
                oldEntity = entity;
                break;
            }
        }
        if (!entity.equals(oldEntity)) {
            entities.add(entity);
        }
        // The download and the save run even when nothing was added, so a repeated config still
        // fetches a missing picture.
        downloadPic(entity);
        saveEntities();
    }

    /**
     * 移除一个
     */
    public void removeEntity(long taskID) {
        Iterator<SplashScreenEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            SplashScreenEntity entity = iterator.next();
            // Matching uses taskID alone, so every sequence number of that task is removed along
            // with its picture file.
            if (entity.taskID == taskID) {
                iterator.remove();
                deletePicFile(entity);
            }
        }
        saveEntities();
    }

    private void deletePicFile(SplashScreenEntity entity) {
        File file = new File(NotifyPicUtils.getPicPath(entity.picDownloadUrl));
        if (file != null && file.exists()) file.delete();
    }

    private File getStoreFile() {
        return new File(KApplication.getAppContext().getFilesDir(), "sp_ss.dat");
    }

    private List<SplashScreenEntity> loadEntities() {
        List<SplashScreenEntity> list = null;
        File file = getStoreFile();
        if (file.exists()) {
            // A null read becomes an empty list, and a non-List object also falls back to an empty
            // list below.
            Object object = ObjectStorage.readObject(file);
            if (object == null) {
                list = new ArrayList<SplashScreenEntity>();
            } else if (object instanceof List<?>) {
                list = (List<SplashScreenEntity>) object;
            }
        }
        if (list == null) {
            list = new ArrayList<SplashScreenEntity>();
        }
        return list;
    }

    private void saveEntities() {
        // Pruning before writing means the file never holds an entry whose endTime had already
        // passed at save time.
        Iterator<SplashScreenEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            SplashScreenEntity entity = iterator.next();
            if (isExpired(entity)) {
                iterator.remove();
                deletePicFile(entity);
            }
        }
        ObjectStorage.writeObject(entities, getStoreFile());
    }

    private void downloadPic(SplashScreenEntity entity) {
        String picUrl = entity.picDownloadUrl;
        String dir = new File(NotifyPicUtils.getPicPath(picUrl)).getParent();
        String fileName = NotifyPicUtils.getPicFileName(picUrl);
        File dirFile = new File(dir);
        if (!dirFile.exists()) dirFile.mkdirs();
        // Downloads only when the file is absent; an existing picture is reused and no start event
        // is reported.
        if (!new File(dir, fileName).exists()) {
            SplashStatReporter.getInstance().reportStartEvent(entity.taskID, entity.conchSeqno);
            DownloadTask task = new DownloadTask(KApplication.getAppContext(), dir, new SplashDownloadListener(this, entity));
            startDownload(picUrl, fileName, task);
        }
    }

    public boolean isLanguageMatched(SplashScreenEntity entity) {
        // Compares against LocaleUtils.getLanguageIndex() and reports fail event 4 on every
        // mismatch.
        boolean isLanguageMatched = entity.language == LocaleUtils.getLanguageIndex();
        if (!isLanguageMatched) SplashStatReporter.getInstance().reportFailEvent(4, entity.taskID, entity.conchSeqno);
        return isLanguageMatched;
    }

    public boolean isPicReady(long taskID, int conchSeqno, String picUrl) {
        File file = new File(NotifyPicUtils.getPicPath(picUrl));
        // Records the result in SplashTimeStore on each call; a missing file also reports fail
        // event 2.
        boolean isPicReady = file.exists() && file.isFile();
        if (isPicReady) {
            SplashTimeStore.setPicReady(taskID, conchSeqno, true);
        } else {
            SplashStatReporter.getInstance().reportFailEvent(2, taskID, conchSeqno);
            SplashTimeStore.setPicReady(taskID, conchSeqno, false);
        }
        return isPicReady;
    }

    public boolean isImageUrl(String url) {
        // Matching is case-sensitive against this list, so ".Jpg" or ".webp" is rejected. A null
        // URL throws NullPointerException.
        String[] imgsuffixes = { ".jpg", ".jpeg", ".png", ".gif", ".GIF", ".JPG", ".JPEG", ".PNG" };
        for (String suffix : imgsuffixes) {
            if (url.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private boolean isInTimeRange(SplashScreenEntity entity) {
        // Times are compared in seconds. With beginTime 1000 and endTime 2000, now 500 reports
        // fail event 3 and returns false, now 1500 returns true, and now 2500 returns false with
        // no fail event. Skip event 1 or 2 is sent in every case.
        long now = System.currentTimeMillis() / 1000;
        boolean isInTimeRange = false;
        if (now < entity.beginTime) {
            SplashStatReporter.getInstance().reportFailEvent(3, entity.taskID, entity.conchSeqno);
            isInTimeRange = false;
        } else if (now >= entity.beginTime && now <= entity.endTime) {
            isInTimeRange = true;
        }
        // 上报是否处于展示时间范围内
        SplashStatReporter.getInstance().reportSkipEvent(isInTimeRange ? 1 : 2, entity.taskID, entity.conchSeqno);
        return isInTimeRange;
    }

    private boolean isExpired(SplashScreenEntity entity) {
        long now = System.currentTimeMillis() / 1000;
        return now > entity.endTime;
    }

    public boolean isIntervalPassed(SplashScreenEntity entity) {
        boolean isInTime = false;
        if (entity != null) {
            long lastShowTime = SplashTimeStore.getLastShowTime(entity.taskID, entity.conchSeqno);
            // timeInterval is in hours, so 24 becomes 86,400,000 ms. lastShowTime is 0 for an
            // entry that has never been shown.
            long interval = entity.timeInterval * 3600000L;
            isInTime = DateUtils.isIntervalElapsed(lastShowTime, interval);
        }
        return isInTime;
    }

    private void startDownload(String url, String fileName, DownloadTask task) {
        List<DownloadItem> downloadItems = new ArrayList<DownloadItem>();
        downloadItems.add(new SplashDownloadTask(this, fileName, url));
        task.start(downloadItems);
    }
}
