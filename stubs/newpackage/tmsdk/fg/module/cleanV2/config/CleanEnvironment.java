// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.config;

import android.os.Environment;

/**
 * Where the clean engine works: the suffix of the bundled rule data files, and whether the
 * external storage can be scanned.
 */
public class CleanEnvironment {

    /** Suffix of the rule data assets ("40509.dat" and so on). */
    public String getDataDir() {
        return "dat";
    }

    public boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
