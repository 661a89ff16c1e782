/*
 * Computes a memory score capped at 100 from the memory usage percent, total RAM, the
 * running-process total and the cleanable bytes. The last result is cached in static fields for 30
 * seconds per value of needReloadCache. A timestamp in SettingsStore can force the score to 100
 * for two minutes after it, and clearCacheTimestamp resets that stamp. getScoreForCount is a
 * separate formula mapping a count to a score, and both public scoring methods are synchronized on
 * the class.
 */
package com.solviren.kingmaster.utils;

import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleaner;
import com.solviren.kingmaster.toolbox.processwall.data.RunningProcessMonitor;
import com.solviren.masterlib.settings.SettingsStore;

import java.util.Random;

/**
 * 内存得分计算
 */
public class MemoryScoreCalculator {

    // 得分缓存
    private static long cacheTime = 0;
    /**
     * cachedScore and cacheTime hold the last computed score; cachedFlag records which
     * needReloadCache value produced it and stays null until the first computation.
     */
    private static float cachedScore = 0;
    private static Boolean cachedFlag = null;
    private static boolean firstRun = true;
    private static float unusedOffset = 0;


    public synchronized static float getMemoryScore(boolean needReloadCache) {
        float score = 0;
        float memoryAvailPercent;

        memoryAvailPercent = 0;

        if (needReloadCache) {

            // getCacheState gives 1 within 30 s after the stored next time and 2 from 30 s to 2
            // min; state 1 returns exactly 100 and state 2 returns 100 less a jitter.
            int enterType = getCacheState();

            if (enterType == 1) {
                return 100;
            }

            if (enterType == 2) {
                score = 100;
                return applyJitter(score);
            }

        }

        // A cached score is reused only for the same flag within 30 s, kept within 75..100 and
        // jittered; a cached 70.2 comes back as 75 less 0.0 to 0.5.
        if (cachedFlag != null && cachedFlag.booleanValue() == needReloadCache
                && (Math.abs(System.currentTimeMillis() - cacheTime) < 30 * 1000)) {
            if (cachedScore > 100) {
                cachedScore = 100;
            } else if (cachedScore < 75) {
                cachedScore = 75;

            }
            return applyJitter(cachedScore);
        }

        // The flag is stored before computing, so the next call with the same flag hits the cache
        // once cacheTime is set below.
        cachedFlag = Boolean.valueOf(needReloadCache);


        SystemMemoryInfo memInfo = SystemMemoryProvider.get();

        memoryAvailPercent = memInfo.getUsagePercent();
        long totalMemory = memInfo.getTotalBytes() / 1024 / 1024; // MB
        RunningProcessMonitor monitor = new RunningProcessMonitor();
        ProcessCleaner cleaner = new ProcessCleaner();

        long sizeOfAF = monitor.getTotalMemory();
        long sizeOfCleanable = cleaner.getCleanableBytes();

        // Piecewise curve on the usage percent: 10 maps to 10, 20 to 20.5, 30 to 32, 50 to 52;
        // negative values floor at 0.
        if (memoryAvailPercent < 15) {
            score = (float) memoryAvailPercent;
            score = score < 0 ? 0 : score;
        } else if (memoryAvailPercent >= 15 && memoryAvailPercent < 25) {
            score = (memoryAvailPercent - 15) * 1.1f + 15;

        } else if (memoryAvailPercent >= 25 && memoryAvailPercent < 40) {
            score = (memoryAvailPercent - 25) * 1.2f + 15 + 11;
        } else if (memoryAvailPercent >= 40 && memoryAvailPercent <= 100) {

            score = (memoryAvailPercent - 40) * 0.8f + 15 + 11 + 18;
        }


        // Devices with 500 MB or more get a multiplier of 1.2, 1.3 or 1.4; 52 at 1024 MB becomes
        // 72.8.
        if (totalMemory >= 500 && totalMemory < 600) {
            score = score * 1.2f;
        } else if (totalMemory >= 600 && totalMemory < 700) {
            score = score * 1.3f;
        } else if (totalMemory >= 700) {
            score = score * 1.4f;
        }

        // Maps onto a base of 75: 72.8 gives 75 + 40.04 = 115.04, capped to 100.
        score = 75 + score * 0.55f;

        score = score > 100 ? 100 : score;

        // Both totals are divided by totalMemory × 1024, giving a process penalty of 0..2 and a
        // cleanable penalty of 0.5..4; 524,288 and 131,072 at 1024 MB give 1.0 and 0.5, so 100
        // becomes 98.5.
        float sizeOfAFRate = sizeOfAF / (totalMemory * 1024.0f) * 2;
        sizeOfAFRate = sizeOfAFRate > 2 ? 2 : sizeOfAFRate;

        float sizeOfCleanableRate = sizeOfCleanable / (totalMemory * 1024.0f) * 4;
        sizeOfCleanableRate = sizeOfCleanableRate < 0.5f ? 0.5f : sizeOfCleanableRate;
        sizeOfCleanableRate = sizeOfCleanableRate > 4 ? 4 : sizeOfCleanableRate;

        score = score - sizeOfAFRate - sizeOfCleanableRate;

        // On this path 98.5 becomes 73.5.
        if (!needReloadCache) {// 骤降 25
            score = score - 25;
        }

        // Rounded to one decimal: 73.46 becomes 73.5.
        score = (float) (Math.round(score * 10) / 10.0);


        cachedScore = score;
        cacheTime = System.currentTimeMillis();

        if (firstRun) {
            firstRun = false;
        }

        return score;
    }

    // jitter
    private static float applyJitter(float score) {

        Random random = new Random();
        // Subtracts 0.0 to 0.5, in steps of 0.1, from the score.
        int jitter = random.nextInt(6);

        float rettScore = score - (float) jitter / 10;

        return rettScore;
    }


    public synchronized static float getScoreForCount(boolean accessRunning, int count) {
        int scoreBegin = 0;
        int scoreBasic = 0;
        float fator = 0;

        // The score falls with count: 3 gives 97, 4 gives 95.2, 10 gives 88, 30 gives 76, and 31 gives
        // 74.69.
        if (count <= 3) {
            scoreBegin = 100;
            fator = 1f;
        } else if (count <= 10) {
            scoreBegin = 100;
            fator = 1.2f;
        } else if (count <= 30) {
            scoreBegin = 85;
            fator = 0.3f;
        } else {// if(count>30)
            scoreBegin = 75;
            fator = 0.01f;
        }

        float ret = scoreBegin - fator * count - scoreBasic;


        return ret;
    }

    /**
     * Clears the stored next time unless it lies within the last 30 s, so a stamp still in
     * getCacheState's state-1 window survives.
     */
    public static void clearCacheTimestamp() {
        long next = SettingsStore.getInstance().getNextTime();

        long diff = System.currentTimeMillis() - next;
        if (diff <= 0L || diff >= 1000 * 30L) {
            SettingsStore.getInstance().setNextTime(0L);
        }
    }

    private static int getCacheState() {
        long next = SettingsStore.getInstance().getNextTime();

        // A stored 0, or any stamp more than two minutes old or in the future, gives state 0.
        long diff = System.currentTimeMillis() - next;
        if (diff > 0l && diff < 1000 * 30l) {
            return 1;
        }

        if (diff >= 1000 * 30l && diff < 1000 * 2 * 60l) {
            return 2;
        }

        return 0;
    }


}
