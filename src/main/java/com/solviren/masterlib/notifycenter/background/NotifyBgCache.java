package com.solviren.masterlib.notifycenter.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.solviren.common.app.KApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The shade's background image: made from a theme picture (scaled to the screen, blurred, a
 * dark layer of the chosen strength on top), kept as a png in the files directory and held in
 * memory once read.
 */
public final class NotifyBgCache {
    private static final String CACHE_FILE = "notify_bg_cache.png";
    private static Bitmap cached;

    private NotifyBgCache() {
    }

    /** Writes the bitmap as png under the files directory; the memory copy follows it. */
    public static synchronized boolean saveBitmap(String fileName, Bitmap bitmap) {
        File file = new File(KApplication.getAppContext().getFilesDir(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            return false;
        }
        if (CACHE_FILE.equals(fileName)) {
            cached = bitmap;
        }
        return true;
    }

    /** The saved background, read again from its file when reload is set; null without one. */
    public static synchronized Bitmap getCachedBitmap(Context context, boolean reload) {
        if (cached == null || reload) {
            File file = new File(context.getFilesDir(), CACHE_FILE);
            cached = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }
        return cached;
    }

    /**
     * Scales the picture to cover minSide x maxSide, blurs it with radius blur (none below 1),
     * draws the mask over it and darkens it by alpha (0..100).
     */
    public static Bitmap composeBitmap(Context context, Bitmap source, Drawable mask, int alpha, int blur,
                                       int minSide, int maxSide) {
        int width = minSide > 0 ? minSide : source.getWidth();
        int height = maxSide > 0 ? maxSide : source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int drawWidth = Math.round(source.getWidth() * scale);
        int drawHeight = Math.round(source.getHeight() * scale);
        int left = (width - drawWidth) / 2;
        int top = (height - drawHeight) / 2;
        canvas.drawBitmap(source, null, new Rect(left, top, left + drawWidth, top + drawHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        if (blur >= 1) {
            BitmapBlur.blur(result, blur, true);
        }
        if (mask != null) {
            mask.setBounds(0, 0, width, height);
            mask.draw(canvas);
        }
        if (alpha > 0) {
            canvas.drawColor(Math.min(alpha, 100) * 255 / 100 << 24);
        }
        return result;
    }
}
