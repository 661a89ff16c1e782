/*
 * Shows a theme item's image, loaded through BitmapCache at a size chosen from the screen height.
 * The load is started only for a new, non-empty item name. The result is applied only if it still
 * matches the current item, which drops results from an earlier item. Setting the bitmap is handed
 * to BackgroundRunner as a ThemeImageSetTask.
 */
package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.DisplayInfo;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeImageCallback;
import com.solviren.masterlib.notifycenter.theme.manager.BitmapCache;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItem;

public class NotifyThemeImageView extends ImageView
    implements ThemeImageCallback
{
    protected ThemeItem item;

    public NotifyThemeImageView(Context context)
    {
        this(context, null);
    }

    public NotifyThemeImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NotifyThemeImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setThemeItem(ThemeItem themeItem)
    {
        // Reloading is skipped when the new item has the same name as the current one, so repeated
        // calls with one item start one load.
        if(themeItem != null && !TextUtils.isEmpty(themeItem.getName()) && (item == null || !TextUtils.equals(themeItem.getName(), item.getName())))
        {
            item = themeItem;
            ThemeImageSize size = computeTargetSize(DisplayInfo.getScreenHeight());
            BitmapCache.getInstance().loadImage(item.getName(), item.getBitmap(), size.getWidth(), size.getHeight(), this);
        }
    }

    @Override
    public void onImageLoaded(String name, String path, Bitmap bitmap)
    {
        // An empty path marks a failed load. A name that differs from the current item's is a late
        // result for an earlier item, and both cases are ignored.
        if(!TextUtils.isEmpty(path) && TextUtils.equals(name, item.getName()))
            BackgroundRunner.post(new ThemeImageSetTask(this, bitmap, name));
    }

    private ThemeImageSize computeTargetSize(int screenHeight)
    {
        ThemeImageSize size = new ThemeImageSize();
        // Heights over 2000 ask for 1280 by 720 and heights under 1500 for 854 by 480. Heights
        // from 1500 to 2000 keep ThemeImageSize's own defaults.
        if(screenHeight > 2000)
        {
            size.setWidth(1280);
            size.setHeight(720);
        } else
        if(screenHeight < 1500)
        {
            size.setWidth(854);
            size.setHeight(480);
        }
        return size;
    }
}
