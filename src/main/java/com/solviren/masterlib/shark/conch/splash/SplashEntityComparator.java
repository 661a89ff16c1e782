package com.solviren.masterlib.shark.conch.splash;

import java.util.Comparator;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

/**
 * Orders splash entities for showing: the one shown longest ago first, and among equals the
 * campaign that started last.
 */
class SplashEntityComparator implements Comparator<SplashScreenEntity> {
    final SplashManager manager;

    SplashEntityComparator(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(SplashScreenEntity a, SplashScreenEntity b) {
        long shownA = SplashTimeStore.getLastShowTime(a.taskID, a.conchSeqno);
        long shownB = SplashTimeStore.getLastShowTime(b.taskID, b.conchSeqno);
        if (shownA != shownB) {
            return shownA < shownB ? -1 : 1;
        }
        return a.beginTime == b.beginTime ? 0 : (a.beginTime > b.beginTime ? -1 : 1);
    }
}
