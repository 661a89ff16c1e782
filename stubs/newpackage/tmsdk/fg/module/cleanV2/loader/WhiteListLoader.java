// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.loader;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage roots that a scan covers; white paths and apk age rules are relative to them.
 */
public class WhiteListLoader {

    public static List load() {
        List roots = new ArrayList();
        roots.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return roots;
    }
}
