/*
 * Loads theme images into bitmaps and keeps them in a memory-bounded LRU cache shared through a
 * single instance. loadImage checks the cache under the key path + height + width and answers two
 * special cases at once. Otherwise it hands a BitmapLoadTask to BackgroundExecutor, which calls
 * decodeSampledFile; that method decodes at a reduced size and stores the result under the same
 * key, so a later loadImage for that path and size hits the cache. putCache creates the cache
 * lazily, and clearCache drops it after recycling the evicted bitmaps. The remaining methods are
 * file helpers for the notification background and album backups.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.IoUtils;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.helper.BitmapUtils;
import com.solviren.masterlib.notifycenter.background.NotifyBgCache;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItemState;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeImageCallback;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BitmapCache {
    /**
     * Null until the first putCache and again after clearCache; getCache returns null in both
     * states.
     */
    private LruCache cache;

    BitmapCache() {

    }

    public static BitmapCache getInstance() {
        return ThemeImageManagerHolder.manager;
    }

    public void saveBackground(final Bitmap bitmap) {
        if (bitmap != null) {
            NotifyBgCache.saveBitmap("notify_bg_cache.png", bitmap);
        }
    }

    public String getWallpaperCachePath() {
        return KApplication.getAppContext().getFilesDir().getAbsoluteFile() + File.separator + "notify_wp_cache.png";
    }

    /**
     * Returns absolute paths of files directly in dirpath whose names end in .jpg, .jpeg or .png,
     * plus .webp when WebpSupport allows it. The match is case-sensitive, and a non-directory or
     * unreadable directory gives an empty list.
     */
    public List listImagePaths(String dirpath) {
        File file = new File(dirpath);
        List fileArr = new ArrayList();
        String path;

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return fileArr;
            }
            for (File tempFile : files) {
                if ((path = tempFile.getAbsolutePath()).endsWith(".jpg") || path.endsWith(".jpeg")
                    || path.endsWith(".png")) {
                    fileArr.add(path);
                } else if (path.endsWith(".webp") && WebpSupport.isWebpSupported()) {
                    fileArr.add(path);
                }
            }
        }
        return fileArr;

    }

    public void loadImage(String imagePath, Bitmap bitmap, int height, int width,
                          ThemeImageCallback callback) {
        // For example, path /a.png with height 200 and width 100 gives /a.png200100, the same key
        // decodeSampledFile stores under.
        String cacheKey = imagePath + height + width;
        String bitmapKey = null;

        if (TextUtils.isEmpty(cacheKey))
            return;

        LruCache localCache = cache;
        Bitmap cached = localCache != null ? (Bitmap) localCache.get(cacheKey) : null;
        if (cached != null && callback != null) {
            callback.onImageLoaded(imagePath, cacheKey, cached);
        } else {
            // The given bitmap's hash code string acts as a key: when imagePath equals it, that
            // bitmap is returned as is, without decoding.
            if (null != bitmap) {
                bitmapKey = String.valueOf(bitmap.hashCode());
            }

            // The literal path photo_add is answered synchronously with the add_default drawable
            // converted to a bitmap, and the result is not cached.
            if (TextUtils.equals(imagePath, "photo_add")) {
                Drawable defaultImg = AppContextHolder.getContext().getDrawable(DrawableIds.add_default);
                bitmap = BitmapUtils.drawableToBitmap(defaultImg);
                if (callback != null) {
                    callback.onImageLoaded(imagePath, cacheKey, bitmap);
                }
            } else if (TextUtils.equals(imagePath, bitmapKey)) {
                if (callback != null) {
                    callback.onImageLoaded(imagePath, cacheKey, bitmap);
                }
            } else {
                BackgroundExecutor.execute(new BitmapLoadTask(this, imagePath, height, width, callback, cacheKey));
            }
        }
    }

    public Bitmap decodeSampledFile(String path, int height, int width) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[16 * 1024];
        FileInputStream stream = null;
        boolean scale = false;
        try {
            stream = new FileInputStream(path);
            // A zero width or height means a full-size decode with no sampling.
            if (width == 0 || height == 0) {
                result = BitmapFactory.decodeFileDescriptor(stream.getFD(), null, options);
            } else {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(stream.getFD(), null, options);
                options.inJustDecodeBounds = false;
                final int picWidth = options.outWidth;
                final int picHeight = options.outHeight;

                int sampleSize = 1;

                // Sampling starts from the smaller of the two rounded ratios, then grows until the
                // pixel count is at most twice the requested area. For 4000x3000 into width 1000
                // and height 500: min(round(3000/500)=6, round(4000/1000)=4) is 4, and
                // 12,000,000/16 = 750,000 is under the 1,000,000 cap, so 4 stays.
                if (options.outWidth > width || options.outHeight > height) {

                    sampleSize = Math.round((float) picHeight / (float) height);
                    final int widthSize = Math.round((float) picWidth / (float) width);
                    sampleSize = sampleSize < widthSize ? sampleSize : widthSize;

                    final float totalPixels = picWidth * picHeight;

                    final float totalReqPixelsCap = width * height * 2;

                    // A zero start divides the float total by 0, which gives infinity, so the loop
                    // lifts it to 1. This happens with 2000x100 into 1000x500, where
                    // round(100/500) is 0.
                    while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
                        sampleSize++;
                    }
                } else {
                    // An image no larger than the request in either dimension is decoded whole and
                    // then stretched to exactly width by height.
                    scale = true;
                }
                options.inSampleSize = sampleSize;

                if (scale) {
                    result = decodeFile(path);
                    result = scaleBitmap(result, width, height);
                } else {
                    result = BitmapFactory.decodeFileDescriptor(stream.getFD(), null, options);
                }
            }
            // putCache ignores null results; an IOException such as a missing file returns null
            // and caches nothing.
            putCache(path + height + width, result);
        } catch (IOException e) {

        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Synchronized together with clearCache, so creating, filling and dropping the cache do not
     * interleave.
     */
    public synchronized void putCache(String key, Bitmap bitmap) {
        if (bitmap == null || TextUtils.isEmpty(key)) {
            return;
        }

        if (cache == null) {
            final int memClass = calculateCacheSize();
            cache = new BitmapLruCache(this, memClass);
        }

        cache.put(key, bitmap);
    }

    public Bitmap getCache(String key) {
        if (TextUtils.isEmpty(key) || cache == null) {
            return null;
        }

        return (Bitmap) cache.get(key);
    }

    /**
     * evictAll reports each entry as evicted, so BitmapLruCache recycles them. Nulling the field
     * makes the next putCache rebuild the cache with a freshly computed size.
     */
    public synchronized void clearCache() {
        if (cache == null) {
            return;
        }

        if (cache.size() > 0) {
            cache.evictAll();
        }

        cache = null;
    }

    // One eighth of the memory class, in kilobytes like BitmapLruCache's entry sizes
    private int calculateCacheSize() {
        ActivityManager am = (ActivityManager) KApplication.getAppContext().getSystemService(
                Context.ACTIVITY_SERVICE);

        final int memoryClass = am.getMemoryClass();

        // For a memory class of 256 MB this is 1024 * 256 / 8 = 32768 KB.
        return 1024 * memoryClass / 8;
    }

    /**
     * Full-size decode; returns null when the file is missing or decoding throws.
     */
    public Bitmap decodeFile(String path) {
        Bitmap result = null;
        File file = new File(path);
        BufferedInputStream bufferedInputStream = null;
        FileInputStream inputStream = null;
        if (file.exists()) {
            try {
                inputStream = new FileInputStream(file);
                bufferedInputStream = new BufferedInputStream(inputStream);
                result = BitmapFactory.decodeStream(bufferedInputStream);
            } catch (Throwable e) {

            } finally {
                IoUtils.closeQuietly(bufferedInputStream);
                IoUtils.closeQuietly(inputStream);
            }
        }
        return result;
    }

    /**
     * A null entry or an empty name calls back with three nulls on the calling thread; otherwise
     * ThemeImageLoadTask runs on BackgroundExecutor with the default drawable.
     */
    public void loadDrawableImage(ThemeItemState en, Drawable defaultDrawable,
                                  ThemeImageCallback callback) {
        if (en == null || TextUtils.isEmpty(en.getName())) {
            if (callback != null) {
                callback.onImageLoaded(null, null, null);
            }
            return;
        }
        BackgroundExecutor.execute(new ThemeImageLoadTask(this, en, callback, defaultDrawable));
    }

    /**
     * Scales x and y independently, so the aspect ratio is not kept: 400x300 to 200x200 uses 0.5
     * and about 0.667. Gives null for a null source, a non-positive size or a createBitmap
     * failure, and leaves the source unrecycled.
     */
    public Bitmap scaleBitmap(Bitmap source, int width, int height) {
        Bitmap scaleBitmap = null;
        if (width > 0 && height > 0 && source != null) {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            float scaleX = (float) width / sourceWidth;
            float scaleY = (float) height / sourceHeight;
            try {
                Matrix matrix = new Matrix();
                matrix.postScale(scaleX, scaleY);
                scaleBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            } catch (Exception e) {
            }
        }
        return scaleBitmap;
    }

    /**
     * Copies notify_bg_cache.png from the files directory into the album directory under a
     * millisecond timestamp name. If the folder then holds more than 10 files, it deletes the
     * second file in listing order.
     */
    public void backupBackground() {
        File file = KApplication.getAppContext().getFilesDir();
        file = new File(file, "notify_bg_cache.png");

        if (file.exists()) {
            File fileFolder = new File(ThemeSettings.getAlbumDir());
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }

            FileUtils.copyFile(file,
                    new File(fileFolder, "theme_" + System.currentTimeMillis() + ".png"), false);
            if (fileFolder.listFiles().length > 10) {
                fileFolder.listFiles()[1].delete();
            }
        }
    }
}
