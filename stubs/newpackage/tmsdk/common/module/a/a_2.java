// Stand-in for the TMS SDK's package-size provider (not served by any registry), under its
// obfuscated name.
package newpackage.tmsdk.common.module.a;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Package sizes from the system's storage stats, kept once read; a package the system gives no
 * stats for has none.
 */
public final class a_2 {
    private final Context context;
    private final Map<String, PackageStats> cache = new ConcurrentHashMap<String, PackageStats>();

    a_2(Context context) {
        this.context = context;
    }

    /**
     * Reads the sizes of every installed package ahead of a scan.
     */
    public void a() {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            a(info.packageName);
        }
    }

    public PackageStats a(String packageName) {
        PackageStats stats = cache.get(packageName);
        if (stats != null) {
            return stats;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats storage = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            stats = new PackageStats(packageName);
            stats.codeSize = storage.getAppBytes();
            stats.dataSize = storage.getDataBytes();
            stats.cacheSize = storage.getCacheBytes();
            cache.put(packageName, stats);
        } catch (Exception e) {
            stats = null;
        }
        return stats;
    }
}
