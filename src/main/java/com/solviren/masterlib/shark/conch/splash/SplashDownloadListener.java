/*
 * Reports the outcome of a splash picture download as a click-type statistic for the entity's task
 * and sequence number. It sends action 1 on success and action 2 on failure, and does not inspect
 * the DownloadResult itself.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.network.download.DownloadListener;
import com.solviren.common.network.download.DownloadResult;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

class SplashDownloadListener implements DownloadListener {
    final SplashManager manager;
    final SplashScreenEntity entity;

    SplashDownloadListener(SplashManager manager, SplashScreenEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onDownloadSuccess(DownloadResult downloadResult) {
        SplashStatReporter.getInstance().reportClickEvent(1, entity.taskID, entity.conchSeqno);
    }

    @Override
    public void onDownloadFailure(DownloadResult downloadResult) {
        SplashStatReporter.getInstance().reportClickEvent(2, entity.taskID, entity.conchSeqno);
    }
}
