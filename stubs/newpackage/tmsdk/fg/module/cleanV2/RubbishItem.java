// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

/**
 * An apk file that a scan found: type 2 for a readable apk, 1 for a broken one.
 */
public class RubbishItem extends CleanItem {

    public RubbishItem(int type, String path, boolean suggested, long size, String appName, String packageName,
            String description) {
        super(type, path, suggested, size, appName, packageName, description);
    }
}
