// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.loader;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

import newpackage.tmsdk.common.module.software.AppEntity;
import pelmelix.common.PELMELIXContext;

/**
 * Loads the installed apps as AppEntity objects (package name and version; names are filled in
 * later by their users).
 */
public class AppEntityLoader {

    public ArrayList loadApps() {
        ArrayList apps = new ArrayList();
        PackageManager pm = PELMELIXContext.getApplicaionContext().getPackageManager();
        for (Iterator it = pm.getInstalledPackages(0).iterator(); it.hasNext(); ) {
            PackageInfo info = (PackageInfo) it.next();
            AppEntity entity = new AppEntity();
            entity.setPackageName(info.packageName);
            entity.setVersionCode(info.versionCode);
            apps.add(entity);
        }
        return apps;
    }
}
