// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.filesscanner;

import android.content.Context;

import pelmelix.common.PELMELIXContext;

/**
 * Keeps the time of the last whole scan of the files.
 */
public class FilesScanner {

    private static final String PREFS = "clean_files_scan";

    /** Records that a whole scan just finished. */
    public static void schedule() {
        PELMELIXContext.getApplicaionContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("last_scan", System.currentTimeMillis()).apply();
    }
}
