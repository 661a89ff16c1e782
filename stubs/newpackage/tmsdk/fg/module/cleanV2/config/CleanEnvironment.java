// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.config;

import android.os.Environment;

/**
 * Where the clean engine works: the language of the bundled rule data files, and whether the
 * external storage can be scanned.
 */
public class CleanEnvironment {

    /** The language, and so the suffix, of the bundled rule data assets ("40509.en" and so on). */
    public String getDataDir() {
        return "en";
    }

    public boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
