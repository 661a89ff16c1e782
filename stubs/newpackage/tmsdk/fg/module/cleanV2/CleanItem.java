// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of junk that a scan found: its paths, size and kind, and whether the user has chosen
 * it for cleaning (check state 1) or not (0). The one-letter members are the names that the trash
 * page calls.
 */
public class CleanItem {

    /** 0 data of an installed app, 1 system junk, 2 apk, 4 residue of an uninstalled app, 8 app cache. */
    private final int type;
    private final List paths;
    private final boolean suggested;
    private final long size;
    private final String appName;
    private final String packageName;
    private final String description;
    private int checkState;
    private int versionCode;
    private int groupLevel;
    private String groupLabel;
    private List groupChildren;

    /** The size as the trash page last saw it. */
    public long b;

    public CleanItem(int type, String path, boolean suggested, long size, String appName, String packageName,
            String description) {
        this(type, single(path), suggested, size, appName, packageName, description);
    }

    public CleanItem(int type, List paths, boolean suggested, long size, String appName, String packageName,
            String description) {
        this.type = type;
        this.paths = paths;
        this.suggested = suggested;
        this.size = size;
        this.appName = appName;
        this.packageName = packageName;
        this.description = description;
        this.checkState = suggested ? 1 : 0;
    }

    private static List single(String path) {
        List list = new ArrayList();
        list.add(path);
        return list;
    }

    public int getType() {
        return type;
    }

    public List getPaths() {
        return paths;
    }

    public boolean isSuggested() {
        return suggested;
    }

    public long getSize() {
        return size;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    /** The version code of an apk item, 0 for others. */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setGroupInfo(int level, String label, List children) {
        groupLevel = level;
        groupLabel = label;
        groupChildren = children;
    }

    /** The label of the rule group the item came from, or null. */
    public Object getGroupInfo() {
        return groupLabel;
    }

    public int a() {
        return versionCode;
    }

    public void a(int checkState) {
        setCheckState(checkState);
    }

    public int b() {
        return type;
    }

    public List c() {
        return paths;
    }

    public long e() {
        return size;
    }

    public String f() {
        return appName;
    }

    public String g() {
        return packageName;
    }

    public String h() {
        return description;
    }

    public int i() {
        return checkState;
    }

    public int j() {
        return groupLevel;
    }

    public Object k() {
        return groupChildren;
    }

    public Object l() {
        return getGroupInfo();
    }
}
