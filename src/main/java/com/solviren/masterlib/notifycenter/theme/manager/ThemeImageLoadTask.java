/*
 * Gets a theme bitmap, applies the item's alpha and blur to it, stores it as the background and
 * passes it to the callback. A bitmap already held by the item is used first; otherwise the file
 * named by the item is decoded. The callback may be null, and on a failed decode it gets three
 * nulls. On success the item name is passed as both name and path.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.ScreenUtils;
import com.solviren.masterlib.notifycenter.background.NotifyBgCache;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeImageCallback;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItemState;

class ThemeImageLoadTask implements Runnable
{
    final BitmapCache manager;
    final ThemeItemState info;
    final ThemeImageCallback callback;
    final Drawable mask;

    ThemeImageLoadTask(BitmapCache manager, ThemeItemState info, ThemeImageCallback callback, Drawable alphaMask)
    {
        this.manager = manager;
        this.info = info;
        this.callback = callback;
        mask = alphaMask;
    }

    @Override
    public void run()
    {
        Bitmap bitmap;
        if(info.getBitmap() != null)
            bitmap = info.getBitmap();
        else
            bitmap = BitmapCache.getInstance().decodeFile(info.getName());

        // A null bitmap means neither the item nor the decode produced one; nothing is saved.
        if(bitmap == null)
        {
            if(callback != null)
                callback.onImageLoaded(null, null, null);
        } else
        {
            // With alpha and blur both at most zero, the bitmap is saved as it is and no
            // composition is done.
            if(info.getAlpha() <= 0 && info.getBlur() <= 0)
            {
                manager.saveBackground(bitmap);
                if(callback != null)
                {
                    callback.onImageLoaded(info.getName(), info.getName(), bitmap);
                }
                // Returning here skips the screen lookup and the composition below.
                return;
            }
            Rect rect = ScreenUtils.getScreenRect(KApplication.getAppContext());
            // Using the smaller and larger of the right and bottom edges makes the target
            // independent of orientation: a 1080 by 1920 rect gives 1080 and 1920 whether the
            // device is held upright or sideways.
            int minSide = Math.min(rect.right, rect.bottom);
            int maxSide = Math.max(rect.right, rect.bottom);
            bitmap = NotifyBgCache.composeBitmap(KApplication.getAppContext(), bitmap, mask, info.getAlpha(), info.getBlur(), minSide, maxSide);
            // The composed bitmap, not the source, is what gets saved and handed to the callback.
            manager.saveBackground(bitmap);
            if(callback != null)
                callback.onImageLoaded(info.getName(), info.getName(), bitmap);
        }
    }
}
