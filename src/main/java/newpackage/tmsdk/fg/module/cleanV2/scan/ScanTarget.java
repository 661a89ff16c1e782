/*
 * Holds the package, label and not-installed flag that CleanScanTask attaches to results from one
 * rule group.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

/**
 * 扫描指定应用对象
 */
public class ScanTarget {

    /** 应用包名 **/
    public String pkgName;

    /** 应用名称 **/
    public String label;

    /** 规则组中是否没有已安装的应用 **/
    public boolean unknownApp;

    final CleanScanTask owner;

    public ScanTarget(CleanScanTask owner) {
        this.owner = owner;
    }
}
