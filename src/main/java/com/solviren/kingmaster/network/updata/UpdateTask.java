/*
 * Defines one update's lifecycle: starting and stopping it, checking whether it is installed, and
 * reaching its DownloadTask.
 */
package com.solviren.kingmaster.network.updata;

import com.solviren.common.network.download.DownloadTask;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 */
public interface UpdateTask {

    public void start();

    public void stop();

    public boolean isInstalled();

    public DownloadTask getDownloadTask();

}
