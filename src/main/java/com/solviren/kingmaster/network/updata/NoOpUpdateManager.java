/*
 * Implements UpdateManager with no behaviour: every query reports that nothing is downloading,
 * ready or registered, queueUpdate answers -1, the lookups return null, and the listener and
 * cancel calls do nothing.
 */
package com.solviren.kingmaster.network.updata;

import com.solviren.common.network.download.DownloadListener;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 */
public class NoOpUpdateManager implements UpdateManager {

    /**
     * Package-private, so only code in this package, such as UpdateManagerFactory, can create it.
     */
    NoOpUpdateManager() {
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public boolean registerObserver(UpdateObserver updateObserver) {
        return false;
    }

    @Override
    public boolean setAutoInstall(boolean autoInstall) {
        return false;
    }

    @Override
    public int queueUpdate(UpdateResponse updateInfo) {
        return -1;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public UpdateResponse getUpdateInfo() {
        return null;
    }

    @Override
    public void setDownloadListener(DownloadListener updateListener) {
    }

    @Override
    public UpdateTask getUpdateTask() {
        return null;
    }

    @Override
    public void cancel() {
    }

}
