/*
 * Singleton front over the cloud dual-SIM SDK that holds the network sender and key-value store
 * the rest of the package uses. init must be called first with both values non-null, because
 * getInstance throws until then. getInstance ignores its Context argument, so callers such as
 * CloudDataService pass null. getBundleBytes reads the adapter's local bundle and hands it to the
 * SDK core to fetch cloud data.
 */
package dualsim;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.dualsim.cloud.DualSimDataManager;
import com.tencent.dualsim.cloud.DualSimFetchHelper;

public class DualSimManager {

    private com.tencent.dualsim.cloud.DualSimManager sdkCore = null;
    private static volatile DualSimManager instance = null;

    /**
     * Double-checked locking on the volatile field creates the instance once. The init check runs
     * on every call, so an instance can already exist and the call still throws.
     */
    public static DualSimManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DualSimManager.class) {
                if (instance == null) {
                    instance = new DualSimManager();
                }
            }
        }

        if (network != null && storage != null) return instance;

        throw new RuntimeException("dual sdk need init first !!!");
    }

    private DualSimManager() {
        sdkCore = com.tencent.dualsim.cloud.DualSimManager.getInstance();
        Log.d("DualSimManager", "create DualSimManager::constructor");
    }

    /**
     * Static, so init sets them once for all callers before any instance is usable.
     */
    private static NetworkSender network;
    private static KeyValueStore storage;

    public static void init(NetworkSender networkSender, KeyValueStore keyValueStore) {
        // When either argument is null this throws and leaves the earlier values in place.
        if (networkSender == null || keyValueStore == null) {
            throw new RuntimeException("dual sdk init failed!!! shark or sp is null");
        }

        network = networkSender;
        storage = keyValueStore;

        DualSimFetchHelper.isSupported();
    }

    public NetworkSender getNetwork() {
        return network;
    }

    public KeyValueStore getStorage() {
        return storage;
    }

    public Bundle getBundle(int adapterId) {
        return DualSimDataManager.getInstance().getDualSimData(adapterId, false);
    }

    public byte[] getBundleBytes(int adapterId) {
        Bundle input = getBundle(adapterId);
        // Returns null when the adapter has no local bundle, otherwise whatever the SDK core
        // returns for it.
        return input != null ? this.sdkCore.fetchCloudData(input) : null;
    }
}
