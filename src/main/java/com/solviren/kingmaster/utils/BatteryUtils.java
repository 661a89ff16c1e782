/*
 * Collects battery readings and turns them into estimates kept in a private SharedPreferences
 * file. readBatteryExtra pulls single extras from the sticky battery broadcast and feeds the level
 * percentage, the charging check and the drain estimates. recordBatteryLevel logs, in a ring of
 * ten slots, how many milliseconds each one-point drop took while the screen was on, and
 * estimateRemainingTime averages those slots. updateBatteryRate, at most once per seven days,
 * compares a value read from a file with one obtained by reflection and stores their shortfall as
 * "rate". selectSampleIndices then uses that rate, together with the "stamp" set by
 * markSampleStamp, to decide how many random indices to draw.
 */
package com.solviren.kingmaster.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.common.utils.encode.CryptorFactory.TYPE_COMMON;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

/**
 * 电池相关工具
 *
 */
public class BatteryUtils {
    /**
     * Selectors for readBatteryExtra; each one maps to a single integer extra of the battery
     * intent.
     */
    public static final int PROVIDED_INDEX_LEVEL = 0;
    public static final int PROVIDED_INDEX_VOLTAGE = 1;
    public static final int PROVIDED_INDEX_TEMPERATURE = 2;
    public static final int PROVIDED_INDEX_PLUGGED = 3;
    public static final int PROVIDED_INDEX_STATUS = 4;
    public static final int PROVIDED_INDEX_HEALTH = 5;
    public static final int PROVIDED_INDEX_SCALE = 6;
    /**
     * Number of ring slots in the preferences; recordBatteryLevel repeats the same 10 in its
     * modulo.
     */
    private static final int DEFAULT_LEVEL_RECORD_LENGTH = 10;
    private static final long DEFAULT_SECOND_CONSTANT = 1000;

    /**
     * Three days in ms, 259,200,000; the product is computed in int and still fits.
     */
    private static final long DEFAULT_CAP_DROP_PERIOD = 3 * 24 * 60 * 60 * 1000;
    /**
     * Seven days in ms, 604,800,000, also computed in int and below Integer.MAX_VALUE.
     */
    private static final long DEFAULT_CAP_REFRESH_PERIOD = 7 * 24 * 60 * 60 * 1000;

    private static final String DEFAULT_TAG_KEY = "km_app_BatteryUtil";
    private static final String DEFAULT_SHARED_NAME = "consume_battery_utils";

    /**
     * Divisor that turns a sample size into the position count in selectSampleIndices.
     */
    private static final int DEFAULT_LOCATION_SIZE = 4;

    // extra rate calc
    private static final int DEFAULT_EXTRA_LOCATION_SIZE = 8;


    // 查询 ProvidedExtraAttribute 的各个属性
    private static int readBatteryExtra(int index) {
        int result = -1;

        // Registering a null receiver for the sticky BATTERY_CHANGED action returns the last
        // sticky intent without keeping a receiver, so each call is a fresh one-shot read; a
        // failure, or an extra that is missing, leaves -1, which callers treat as unavailable.
        IntentFilter filter = new IntentFilter(
                "android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");

        Intent intent = null;
        try {
            intent = AppContextHolder.getContext().registerReceiver(
                    null, filter);
        } catch (Throwable th) {

        }

        if (intent != null) {
            switch (index) {
                case PROVIDED_INDEX_LEVEL:
                    result = intent.getIntExtra("level", result);
                    break;
                case PROVIDED_INDEX_VOLTAGE:
                    result = intent.getIntExtra("voltage", result);
                    break;
                case PROVIDED_INDEX_TEMPERATURE:
                    result = intent.getIntExtra("temperature", result);
                    break;
                case PROVIDED_INDEX_PLUGGED:
                    result = intent.getIntExtra("plugged", result);
                    break;
                case PROVIDED_INDEX_STATUS:
                    result = intent.getIntExtra("status", result);
                    break;
                case PROVIDED_INDEX_HEALTH:
                    result = intent.getIntExtra("health", result);
                    break;
                case PROVIDED_INDEX_SCALE:
                    result = intent.getIntExtra("scale", result);
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    //电池电量百分比
    public static int getBatteryLevelPercent() {
        int level = readBatteryExtra(PROVIDED_INDEX_LEVEL);
        int scale = readBatteryExtra(PROVIDED_INDEX_SCALE);
        int result = -1;
        if (level != -1 && scale != -1) {
            // level is scaled by scale, e.g. level 45 with scale 50 gives (int)(4500 / 50.0) = 90.
            result = (int) (level * 100 / (float) scale);
        }
        return result;
    }

    //电源连接状态
    public static boolean isCharging() {
        // Only BATTERY_STATUS_CHARGING counts; a full battery or any other status gives false.
        int i = readBatteryExtra(PROVIDED_INDEX_STATUS);

        if (i != -1 && (i == BatteryManager.BATTERY_STATUS_CHARGING)) {

            return true;
        } else {
            return false;
        }
    }

    // 通过反射读取的数值，失败时返回 -1
    public static int getReflectedValue() {
        // The class name, method name and argument are stored encrypted and decrypted with the
        // XXTEA2 cryptor before use; the class is built with the application Context and the
        // method is called with one String.
        String obj = "4616790AD4CE30DBF9CCA9EA6214791482912111095C875D223C549AC46D1C62CD52111F386FAE53";
        obj = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).apply(obj);

        int result = -1;
        try {
            Object instance = Class.forName(obj)
                    .getConstructor(new Class[]{Context.class})
                    .newInstance(new Object[]{AppContextHolder.getContext()});

            String func = "4E4314BAAFEE7987BC7DCDDB823DBE08225D4F6E";
            func = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).apply(func);
            Method m = Class.forName(obj).getMethod(func,
                    new Class[]{(new String()).getClass()});

            String type = "FE715B7D212A07A936EAC012D4E0B9D499DB0BCD";
            type = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).apply(type);
            Object ret = m.invoke(instance,
                    new Object[]{type});

            // The reflected method must return a Double; any other type or any reflection failure
            // lands in the catch and leaves -1, and the double is truncated toward zero.
            double value = ((Double) ret).doubleValue();

            result = (int) value;
            Logger.log(DEFAULT_TAG_KEY, result + "");

        } catch (Exception e) {
        }
        return result;
    }

    // 一天耗电比率的统计估计则为通常情况25%
    public static float estimateDrainRate(float darkRate) {
        float drainRate = 0.25f;
        // Scales darkRate by 25% and by the current charge, e.g. darkRate 1.0 at 80% gives 1.0 ×
        // 0.25 × 80 / 100 = 0.2.
        return darkRate * drainRate * BatteryUtils.getBatteryLevelPercent() / 100.0f;
    }

    public static long estimateDrainSeconds(float darkRate) {

        // Treats the rate as a fraction of a day: 0.2 gives 0.2 × 86,400 = 17,280 seconds.
        return (long) (estimateDrainRate(darkRate) * 24.0f * 60.0f * 60.0f);
    }

    // 内容直接操作 preferences
    public static void recordBatteryLevel(int level, boolean isReset) {
        // Nothing is recorded while charging or when the level is unknown.
        if (isCharging() || level == -1) {
            return;
        }

        SharedPreferences preferences = FileStorage.getPreferences(
                AppContextHolder.getContext(), DEFAULT_SHARED_NAME);

        // A reset stores the level and time as a new baseline without touching the ring.
        if (isReset) {
            preferences.edit().putInt("level", level).apply();
            preferences.edit().putLong("time",
                    System.currentTimeMillis()).apply();
            return;
        }

        PowerManager pm = (PowerManager) AppContextHolder.getContext()
                .getSystemService(Context.POWER_SERVICE);

        // Calls made with the screen off leave both the baseline and the ring untouched.
        if (!pm.isScreenOn()) {
            return;
        }

        int lastLevel = preferences.getInt("level", -1);

        // 兼容 屏幕开开关灭 间隔较短时会出现负数
        if (lastLevel == -1 || lastLevel < level) {
            // With no baseline yet, or a level that rose, the baseline restarts here instead of an
            // interval being timed.
            preferences.edit().putInt("level", level).apply();
            preferences.edit().putLong("time",
                    System.currentTimeMillis()).apply();
            return;
        }

        // Only a drop of exactly one point is timed; 80 to 78, or an unchanged 80, just moves the
        // baseline.
        if (lastLevel - level != 1) {
            preferences.edit().putInt("level", level).apply();
            preferences.edit().putLong("time",
                    System.currentTimeMillis()).apply();
            return;
        }
        long lastTime = preferences.getLong("time", -1);
        if (lastTime == -1) {
            return;
        }

        // The index goes round the ten slots and starts at 0 when none is stored; a stored 9 gives
        // (9 + 1) % 10 = 0, overwriting the oldest interval.
        int index = (preferences.getInt("index", -1) + 1) % 10;

        long currentTime = System.currentTimeMillis();
        // The slot keeps the milliseconds the one-point drop took, and time moves on so the next
        // drop is measured from now.
        preferences.edit().putLong("" + index, currentTime - lastTime)
                .apply();
        preferences.edit().putLong("time", currentTime).apply();
        preferences.edit().putInt("index", index).apply();
    }

    // 取得前十次 一格电量使用时间 的 平均值
    private static long getAverageDischargeTime() {
        SharedPreferences preferences = FileStorage.getPreferences(
                AppContextHolder.getContext(), DEFAULT_SHARED_NAME);
        long l = 0;
        for (int i = DEFAULT_LEVEL_RECORD_LENGTH; i > 0; i--) {
            // Empty slots count as 1,044,000 ms, so with no history the average is 1,044,000; one
            // slot of 600,000 and nine defaults give (600,000 + 9 × 1,044,000) / 10 = 999,600.
            long time = (preferences.getLong("" + (i - 1), 1044000L));
            l += time;
        }
        long adjust = l / DEFAULT_LEVEL_RECORD_LENGTH;

        return adjust;
    }



    public static long estimateRemainingTime() {
        int level = getBatteryLevelPercent();

        long local_Level = level;// 剩余电量
        // 平均值的估计 取最小值
        long time_level = getAverageDischargeTime();

        // Remaining seconds are the per-point ms / 1000 × percent, with the per-point time raised
        // to at least 208,800 ms; an average of 999,600 at 50% gives 999 × 50 = 49,950 s.
        long time_memory = 208800L;
        time_level = time_level < time_memory ? time_memory : time_level;
        return time_level / DEFAULT_SECOND_CONSTANT * local_Level;
    }

    // min 单位
    public static String formatMinutes(long second) {

        int minute = (int) (second / 60l);

        String tip;

        // Seconds are floored to whole minutes with a minimum of 1; 49,950 s gives 832 min, shown
        // as "13H  52MIN", and exactly 3600 s gives "1H  " with no minute part.
        minute = minute < 1 ? 1 : minute;

        if (minute >= 60) {
            int hour = minute / 60;
            int left = minute % 60;
            tip = hour + "H" + "  " + (left > 0 ? left + "MIN" : "");

        } else {
            tip = minute + "MIN";
        }
        return tip;
    }


    /**
     * 记录时间戳
     */

    public static void markSampleStamp() {
        // The stamp seeds the index draw in selectSampleIndices and decides which age window
        // applies there.
        long stamp = System.currentTimeMillis();

        FileStorage.getPreferences(AppContextHolder.getContext(),
                DEFAULT_SHARED_NAME).edit().putLong("stamp", stamp)
                .apply();
    }

    // 返回随机抽样的下标集合
    public static void selectSampleIndices(int nTotalSize,
                                           List list_1, List list_2) {
        // Fills list_1 with position indices and list_2 with extra indices, all in 0..nTotalSize -
        // 1; if either list is null, nothing is done.
        if (list_1 == null || list_2 == null) {
            return;
        }

        SharedPreferences preferences = FileStorage.getPreferences(AppContextHolder.getContext(),
                DEFAULT_SHARED_NAME);

        long stamp = preferences.getLong("stamp", 0L);

        int size = DEFAULT_EXTRA_LOCATION_SIZE;
        // With a stored rate, size = nTotalSize × rate and a quarter of it are positions, kept
        // within 2..8; 100 × 0.3 = 30 gives size_1 7 and size_2 23, while 100 × 0.05 = 5 gives
        // size_1 1, raised to 2 with size_2 8.
        float rate = preferences.getFloat("rate", -1f);

        int size_1 = 0;
        int size_2 = 0;
        // rate -1 时随机取样本数量
        if (rate >= 0) {
            // size_1 position
            // size_2 extra_position

            size = (int) (nTotalSize * rate);

            size_1 = size / DEFAULT_LOCATION_SIZE;

            if (size_1 > 8) {
                size_2 = 30;
                size_1 = 8;
            } else if (size_1 < 2) {
                size_2 = 8;
                size_1 = 2;
            } else {
                size_2 = size - size_1;
            }

        } else {
            // Without a rate, 2 to 5 positions are drawn at random, with three times as many
            // extras.
            size_1 = new Random(System.currentTimeMillis()).nextInt(4) + 2;
            size_2 = size_1 * 3;
        }

        // 非正常路径
        if (stamp == 0) {
            // No stamp yet: full counts are drawn, with 0 as the seed.
            fillSampleIndices(nTotalSize, size_1, size_2, list_1, list_2,
                    stamp);
            return;
        }

        // Within three days of the stamp nothing is drawn.
        if (System.currentTimeMillis() - stamp < DEFAULT_CAP_DROP_PERIOD) {
            return;
        }

        // >= 3 days

        // 3 days < then <= 7 days
        if (System.currentTimeMillis() - stamp <= DEFAULT_CAP_REFRESH_PERIOD) {
            // Between three and seven days both counts are halved, e.g. 7 and 23 become 3 and 11.
            fillSampleIndices(nTotalSize, size_1 / 2, size_2 / 2, list_1,
                    list_2, stamp);
            return;
        }

        // > 7 days
        fillSampleIndices(nTotalSize, size_1, size_2, list_1, list_2, stamp);
    }

    private static void fillSampleIndices(int nTotalSize, int size_1, int size_2,
                                          List list_1, List list_2, long stamp) {
        // Seeding with the stamp makes one stamp produce the same indices on every call. At most
        // nTotalSize picks are made, so the duplicate loop always finishes.
        Random random = new Random(stamp);

        // Marks the indices already drawn; with nTotalSize 0 the loop does not run.
        boolean[] indices = new boolean[nTotalSize];

        Integer indice;

        for (int i = 0; i < size_1 + size_2 && i < nTotalSize; i++)
        {
            do {// 下标查重
                indice = random.nextInt(nTotalSize);

            } while (indices[indice]);

            indices[indice] = true;
            // The first size_1 draws go to list_1 and the rest to list_2; when nTotalSize is
            // smaller than the total, list_2 is the list cut short.
            if (i < size_1) {
                list_1.add(indice);
            } else {
                list_2.add(indice);
            }
        }
    }

    // local method
    private static int readIntFromFile(String filePath, int intDefValue) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        // Parses the first line of the file as a base-10 int; an empty path, a missing file or a
        // non-numeric line returns intDefValue unchanged.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                fileReader = new FileReader(filePath);
                bufferedReader = new BufferedReader(fileReader);

                String sBuf = bufferedReader.readLine();
                intDefValue = Integer.parseInt(sBuf, 10);

            } catch (Throwable th) {

            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable th) {

                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable th) {

                }
            }
        }

        return intDefValue;
    }

    public static void updateBatteryRate() {
        SharedPreferences preferences = FileStorage.getPreferences(
                AppContextHolder.getContext(), DEFAULT_SHARED_NAME);

        long capTime = preferences.getLong("capTime", 0l);

        // capTime limits the refresh to one attempt per seven days; with 0 stored, the first call
        // goes ahead.
        if (System.currentTimeMillis() - capTime < DEFAULT_CAP_REFRESH_PERIOD) {
            return;
        }

        int fileValue = -1;

        try {
            // Two file paths are stored encrypted and decrypted with the XXTEA2 cryptor; the
            // second is read only when the first gives -1.
            String local_this = "267458C07C4B2C158F6CB2DD881F4E7703319EA3A7EC99B5F19FEBE34FEC5922D43F2C93985AFB14E48F021F59C8EED6";
            local_this = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).apply(local_this);

            fileValue = readIntFromFile(local_this, -1);

            if (fileValue == -1) {
                String path = "576733000C2395D51E5C2105E07EA3B4E32F04928A27D3F6E8FBF6E4C749692EA56104F0B3A09BF50419726ADAD3018A";
                path = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).apply(path);
                fileValue = readIntFromFile(path, -1);
            }


        } catch (Throwable th) {

        }


        // capTime is written before the result is checked, so a failed read also waits seven days
        // before the next try.
        preferences.edit().putLong("capTime", System.currentTimeMillis()).apply();


        if (fileValue == -1) {
            return;
        }

        int reflectedValue = getReflectedValue();

        if (reflectedValue == -1) {
            return;
        }

        // 过大的读数按千分之一换算
        fileValue = fileValue > 100000 ? (fileValue / 1000) : fileValue;

        // rate is the fraction by which the file value falls short; a file value of 2,400,000
        // becomes 2400, and against 3000 it gives 1 - 0.8 = 0.2; when the file value is not
        // smaller, any earlier rate stays.
        if (fileValue < reflectedValue) {
            float rate = 1.0f - (float) fileValue / (float) reflectedValue;
            preferences.edit().putFloat("rate", rate).apply();
        }
    }

}
