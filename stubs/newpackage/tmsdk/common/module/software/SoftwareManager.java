// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.tmsdk.common.module.software;

import android.content.Context;

import com.tencent.permissionfw.apk.ApkManifest;

import java.io.File;

import newpackage.pelmelix.common.manager.BaseManager;

/**
 * Reads apps from apk files.
 */
public class SoftwareManager extends BaseManager {

    @Override
    public void onCreate(Context context) {
    }

    /**
     * Reads the package name and version code from the apk's manifest; flags are kept for the
     * callers' sake. Throws when the file is no readable apk.
     */
    public AppEntity getApkEntity(String path, int flags) {
        ApkManifest manifest = new ApkManifest(new File(path));
        AppEntity entity = new AppEntity();
        entity.setPackageName(manifest.getPackageName());
        if (manifest.getVersionCode() != null) {
            entity.setVersionCode(Integer.parseInt(manifest.getVersionCode()));
        }
        return entity;
    }
}
