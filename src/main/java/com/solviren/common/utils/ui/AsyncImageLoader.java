package com.solviren.common.utils.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads values (such as icons from URLs) on a pool of worker threads and binds each to its view
 * on the main thread. Subclasses load with loadValue, bind with bindValue and weigh values for the
 * memory cache with sizeOf. A view rebound to another key in the meantime is left alone.
 */
public abstract class AsyncImageLoader
{
    /** Cache budget in the units of sizeOf (pixels for bitmaps). */
    private static final int CACHE_SIZE = 1024 * 1024;

    private final ExecutorService workers;
    private final LruCache<Object, Object> cache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** threads: size of the worker pool; cached: whether loaded values are kept in memory. */
    public AsyncImageLoader(int threads, boolean cached)
    {
        workers = Executors.newFixedThreadPool(Math.max(1, threads));
        cache = cached ? new ValueCache(this) : null;
    }

    public abstract Object loadValue(Object key);

    public abstract void bindValue(View view, Object value);

    public abstract int sizeOf(Object value);

    public void display(Object key, View view, Object cacheKey)
    {
        load(key, view, cacheKey, null);
    }

    /**
     * Binds the cached value at once; otherwise shows the placeholder (on an ImageView) and loads
     * the key in the background. A value that fails to load (null) is not bound.
     */
    public void load(Object key, View view, Object cacheKey, Bitmap placeholder)
    {
        if (view == null)
            return;
        view.setTag(cacheKey);
        Object cachedValue = cache != null && cacheKey != null ? cache.get(cacheKey) : null;
        if (cachedValue != null)
        {
            bindValue(view, cachedValue);
            return;
        }
        if (placeholder != null && view instanceof ImageView)
            ((ImageView) view).setImageBitmap(placeholder);
        workers.execute(new LoadTask(this, key, view, cacheKey));
    }

    final void deliver(View view, Object cacheKey, Object value)
    {
        if (value == null)
            return;
        if (cache != null && cacheKey != null)
            cache.put(cacheKey, value);
        if (cacheKey == null ? view.getTag() == null : cacheKey.equals(view.getTag()))
            bindValue(view, value);
    }

    static class LoadTask implements Runnable
    {
        final AsyncImageLoader loader;
        final Object key;
        final View view;
        final Object cacheKey;

        LoadTask(AsyncImageLoader loader, Object key, View view, Object cacheKey)
        {
            this.loader = loader;
            this.key = key;
            this.view = view;
            this.cacheKey = cacheKey;
        }

        @Override
        public void run()
        {
            Object value;
            try
            {
                value = loader.loadValue(key);
            }
            catch (RuntimeException e)
            {
                value = null;
            }
            final Object loaded = value;
            loader.mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    loader.deliver(view, cacheKey, loaded);
                }
            });
        }
    }

    static class ValueCache extends LruCache<Object, Object>
    {
        final AsyncImageLoader loader;

        ValueCache(AsyncImageLoader loader)
        {
            super(CACHE_SIZE);
            this.loader = loader;
        }

        @Override
        protected int sizeOf(Object key, Object value)
        {
            return Math.max(1, loader.sizeOf(value));
        }
    }
}
