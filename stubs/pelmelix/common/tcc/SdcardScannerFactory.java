// Stand-in for the TMS SDK's deep-scan engine (native in the SDK; no registry serves it): walks the files under the storage root for real.
package pelmelix.common.tcc;

import android.os.Environment;

import java.io.File;

/**
 * Makes the deep-scan engine for the external storage root.
 */
public class SdcardScannerFactory {

    /**
     * Returns null when the external storage is not mounted or its root is not a directory.
     */
    public static DeepCleanEngine a(a_2 callback) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            return null;
        }
        return new DeepCleanEngine(callback, root);
    }
}
