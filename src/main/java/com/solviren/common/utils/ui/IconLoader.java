package com.solviren.common.utils.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.kingstudio.purify.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the icons of installed apps into image views off the main thread and keeps the recent ones
 * in memory. A view shows the default until its icon is loaded; a view that was rebound to another
 * package in the meantime is left alone.
 */
public class IconLoader
{
    private final Context context;
    private final LruCache<String, Drawable> cache = new LruCache<String, Drawable>(64);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService worker;
    private volatile boolean released;

    public IconLoader(Context context)
    {
        this.context = context;
    }

    public void load(String pkgName, ImageView view, Drawable defaultIcon)
    {
        if (view == null || released)
            return;
        view.setTag(R.id.icon_loader_key, pkgName);
        Drawable cached = pkgName == null ? null : cache.get(pkgName);
        if (cached != null)
        {
            view.setImageDrawable(cached);
            return;
        }
        if (defaultIcon != null)
            view.setImageDrawable(defaultIcon);
        if (pkgName != null)
            getWorker().execute(new LoadTask(this, pkgName, view));
    }

    public void loadIcon(String pkgName, ImageView view, Drawable defaultIcon)
    {
        load(pkgName, view, defaultIcon);
    }

    /** A defaultRes of -1 or 0 means no default. */
    public void loadAppIcon(String pkgName, ImageView view, int defaultRes)
    {
        load(pkgName, view, defaultRes > 0 ? context.getResources().getDrawable(defaultRes) : null);
    }

    public void display(String pkgName, ImageView view, int defaultRes)
    {
        loadAppIcon(pkgName, view, defaultRes);
    }

    /** Shows an icon of the app's own resources, or the default when it can't be read. */
    public void loadResourceIcon(int resId, ImageView view, int defaultRes)
    {
        if (view == null)
            return;
        view.setTag(R.id.icon_loader_key, null);
        try
        {
            view.setImageDrawable(context.getResources().getDrawable(resId));
        }
        catch (RuntimeException e)
        {
            if (defaultRes > 0)
                view.setImageResource(defaultRes);
        }
    }

    /** Stops loading; icons still in flight are dropped. */
    public synchronized void release()
    {
        released = true;
        if (worker != null)
            worker.shutdownNow();
        cache.evictAll();
    }

    private synchronized ExecutorService getWorker()
    {
        if (worker == null)
            worker = Executors.newSingleThreadExecutor();
        return worker;
    }

    /** The icon of an installed app, or null when it is not installed. */
    Drawable readIcon(String pkgName)
    {
        try
        {
            return context.getPackageManager().getApplicationIcon(pkgName);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    final void deliver(String pkgName, ImageView view, Drawable icon)
    {
        if (released || icon == null)
            return;
        cache.put(pkgName, icon);
        if (pkgName.equals(view.getTag(R.id.icon_loader_key)))
            view.setImageDrawable(icon);
    }

    static class LoadTask implements Runnable
    {
        final IconLoader loader;
        final String pkgName;
        final ImageView view;

        LoadTask(IconLoader loader, String pkgName, ImageView view)
        {
            this.loader = loader;
            this.pkgName = pkgName;
            this.view = view;
        }

        @Override
        public void run()
        {
            final Drawable icon = loader.readIcon(pkgName);
            loader.mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    loader.deliver(pkgName, view, icon);
                }
            });
        }
    }
}
