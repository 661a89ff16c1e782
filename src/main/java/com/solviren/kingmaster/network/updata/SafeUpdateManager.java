/*
 * Wraps the manager from UpdateManagerFactory in a lazily created, process-wide singleton and
 * forwards each UpdateManager call to it. Any Throwable from the wrapped manager is caught and
 * dropped. The caller then gets the same default that NoOpUpdateManager returns (false, -1 or
 * null), so failures never reach callers.
 */
package com.solviren.kingmaster.network.updata;

import com.solviren.common.network.download.DownloadListener;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 */
public class SafeUpdateManager implements UpdateManager {

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile SafeUpdateManager instance = null;
    private UpdateManager delegate = null;

    private SafeUpdateManager() {
        // The wrapped manager is chosen once, here; with the factory as shown it is always a
        // NoOpUpdateManager.
        delegate = UpdateManagerFactory.create();
    }

    public static SafeUpdateManager getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two racing threads from each building
        // one.
        if (instance == null) {
            synchronized (SafeUpdateManager.class) {
                if (instance == null) {
                    instance = new SafeUpdateManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isDownloading() {
        boolean result = false;
        try {
            result = delegate.isDownloading();
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public int queueUpdate(UpdateResponse updateInfo) {
        // The -1 default is kept if the delegate throws, matching what
        // NoOpUpdateManager.queueUpdate returns.
        int result = -1;
        try {
            result = delegate.queueUpdate(updateInfo);
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public boolean isReady() {
        boolean result = false;
        try {
            result = delegate.isReady();
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public UpdateResponse getUpdateInfo() {
        UpdateResponse result = null;
        try {
            result = delegate.getUpdateInfo();
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public void setDownloadListener(DownloadListener updateListener) {
        try {
            delegate.setDownloadListener(updateListener);
        } catch (Throwable t) {
        }
    }

    @Override
    public UpdateTask getUpdateTask() {
        UpdateTask result = null;
        try {
            result = delegate.getUpdateTask();
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public void cancel() {
        try {
            delegate.cancel();
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean setAutoInstall(boolean autoInstall) {
        boolean result = false;
        try {
            result = delegate.setAutoInstall(autoInstall);
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public boolean registerObserver(UpdateObserver updateObserver) {
        boolean result = false;
        try {
            result = delegate.registerObserver(updateObserver);
        } catch (Throwable t) {
        }
        return result;
    }
}
