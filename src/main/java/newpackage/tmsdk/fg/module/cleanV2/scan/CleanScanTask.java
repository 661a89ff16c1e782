/*
 * Collects the results of a rule-driven storage scan and forwards them to a listener. The engine
 * this task is handed to asks for each rule group through b(String), which skips groups listing an
 * ignored package, builds a ScanTarget for the target package or for the group, and returns the
 * group encoded by the rule source. The engine then reports hits through the overloaded a(...)
 * callbacks, which map serials to rule items of the current group and turn them into CleanItems
 * that are stored in resultSet and passed to the listener. currentGroup, currentTarget and
 * lastGroup carry state from each b call to the callbacks that follow it. One of finishWithCode,
 * finishNormally or stopScan ends the task and writes a debug report when logging is enabled, and
 * release drops the task's references.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import newpackage.tmsdk.common.module.software.AppEntity;
import newpackage.tmsdk.common.util.DebugLog;
import newpackage.tmsdk.common.res.StringRes;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.h;
import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanEnvironment;
import newpackage.tmsdk.fg.module.cleanV2.rule.CachedRuleSource;
import newpackage.tmsdk.fg.module.cleanV2.rule.ContextRuleSource;
import newpackage.tmsdk.fg.module.cleanV2.rule.RuleSource;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.CleanRuleStore;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ElementRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ListRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.loader.AppEntityLoader;
import newpackage.tmsdk.fg.module.cleanV2.loader.WhiteListLoader;
import newpackage.tmsdk.fg.module.cleanV2.filesscanner.FilesScanner;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.tcc.QFile;

/**
 * 扫描任务
 */

public class CleanScanTask implements pelmelix.common.tcc.a_2 {

    /** 扫描策略 */
    private final int strategy;

    /** 规则数据源 */
    private RuleSource scanner;

    /** 扫描请求发起的监听器 */
    h listener;

    /** 扫描结果数据集 */
    private CleanResultSet resultSet;

    /** 扫描任务中所有PKG实体的索引表, HashMap(pkg, AppEntity) */
    Map appEntityMap;

    /** HashMap(pkg, ListInteger)  **/
    Map pkgIndexMap;

    /** 扫描任务中目标应用的包名 **/
    String targetPkg;

    /** 扫描任务中目标应用是否存在于【白名单应用列表】 */
    boolean targetWhitelisted = false;

    /** 扫描数据目录 **/
    private String dataDir;

    /** 扫描任务中的白名单根路径列表 */
    List whiteList;

    /** 当前处理上下文中，白名单的路径集合。 */
    public Set whitePaths;

    /** 当前处理上下文中，需要忽略的应用列表。 */
    public Set whitePkgs;

    /** 当前规则组 */
    CleanGroup currentGroup;

    /** 当前目标对象 */
    ScanTarget currentTarget;

    /** 扫描进度计数 */
    private int baseSize = 0;
    /**
     * Running progress total passed to the listener; baseSize holds the total reached before the
     * latest progress call with a count of zero, see a(String, int).
     */
    private int totalSize = 0;

    /**
     * Rule item matched by the last file callback, reused when the next callback carries the same
     * serial; b(String) clears it for every group, so an item from an earlier group is never
     * reused.
     */
    newpackage.tmsdk.fg.module.cleanV2.model.CleanItem lastGroup = null;

    /** 报告中建议删除的文件数 */
    long suggestDelCount = 0;

    /**
     * Number of paths over all items written by appendItemReport; used, with suggestDelCount, only
     * in the debug report summary.
     */
    long fileCount = 0;
    /** 扫描结束时保存报告的字段 */
    StringBuffer report = new StringBuffer();
    /** 扫描结束时保存报告的时间ID */
    private final long startTime = System.currentTimeMillis();


    /**
     * 构造函数
     *
     * @param strategy 扫描策略
     * @param listener 扫描事件监听器
     */
    public CleanScanTask(int strategy, h listener) {
        // The app map is filled before any rule group can ask for a target, and initStores runs
        // before the rule source is created, so the rule files are in the data directory by then.
        this.strategy = strategy;
        appEntityMap = loadAppEntities();
        this.listener = listener;
        pkgIndexMap = new HashMap();
        resultSet = new CleanResultSet();

        CleanEnvironment environment = new CleanEnvironment();

        dataDir = environment.getDataDir();
        initStores(dataDir);

        // CachedRuleSource is used only when the environment is available and cached rules are
        // enabled in CleanConfig; both other cases fall back to ContextRuleSource with the same
        // strategy.
        if (environment.isAvailable()) {
            if (CleanConfig.getInstance().isCachedRuleEnabled()) {
                scanner = new CachedRuleSource(strategy);
            } else {
                scanner = new ContextRuleSource(strategy);
            }
        } else {
            scanner = new ContextRuleSource(strategy);
        }

        //初始化白名单。
        whiteList = getWhiteList();
        whitePaths = new HashSet();
        whitePkgs = new HashSet();

        // Under strategy 1 two fixed package names are ignored: b(String) drops any rule group
        // that lists either of them, and setTargetPkg marks either as whitelisted.
        if (strategy == 1) {
            whitePkgs.add("com.tencent.mm");
            whitePkgs.add("com.tencent.mm01");
        }
    }


    public int getStrategy() {
        return strategy;
    }

    /**
     * Drops the references held for the scan, so afterwards isRunning returns false and the file
     * callbacks find no current group and do nothing; whitePaths and whitePkgs are kept.
     * ScanWorker calls this when a scan run ends.
     */
    public void release() {
        listener = null;
        scanner = null;
        resultSet = null;
        appEntityMap = null;
        pkgIndexMap = null;
        currentGroup = null;
        currentTarget = null;
        targetPkg = null;
        lastGroup = null;
        whiteList = null;
    }


    protected h getListener() {
        return listener;
    }


    // 确保规则库文件存在于指定目录。
    private void initStores(String dir) {
        // 规则库元信息
        CleanRuleStore rs = new CleanRuleStore(PELMELIXContext.getApplicaionContext(), dir);
        // Each of the three stores is extracted from assets only when hasFilesCopy reports no copy
        // in dir, so a later task reuses the files already written.
        if (!rs.hasFilesCopy()) {
            rs.extractAssetToFiles();
        }

        // 规则库元素读取
        ElementRuleCache erc = new ElementRuleCache(PELMELIXContext.getApplicaionContext(), dir);
        if (!erc.hasFilesCopy()) {
            erc.extractAssetToFiles();
        }

        // 规则库列表读取
        ListRuleCache lrc = new ListRuleCache(PELMELIXContext.getApplicaionContext(), dir);
        if (!lrc.hasFilesCopy()) {
            lrc.extractAssetToFiles();
        }
    }



    public String[] getWhitePathArray() {
        // Returns null when no path set exists, which isInWhiteList treats as no white paths;
        // otherwise a new array in the set's iteration order.
        String[] whitePathArray = null;
        if (whitePaths != null) {
            whitePathArray = new String[0];
            whitePathArray = (String[]) whitePaths.toArray(whitePathArray);
        }
        return whitePathArray;
    }

    public boolean setWhitePaths(Set set) {
        // A null argument keeps the current set; the method always returns true and logs each
        // white path.
        if (set != null) {
            whitePaths = set;
        }
        String[] whitePathArray = getWhitePathArray();
        if (whitePathArray != null) {
            for (int i = 0, len = whitePathArray.length; i < len; i++) {
                DebugLog.log("CleanScan", "setWhitePath: " + whitePathArray[i]);
            }
        }
        return true;
    }

    //##########################################################################


    /**
     * 检查规则数据源，无数据源时返回false
     *
     * @return
     */
    public boolean isRunning() {
        // load() runs on every call; once release has nulled the rule source this returns false.
        return scanner != null ? scanner.load() : false;
    }


    //##########################################################################

    /**
     * 设置扫描特定应用时的应用所在包名
     *
     * @param pkgName
     */
    public void setTargetPkg(String pkgName) {
        // Whitelisting is worked out from whitePkgs at this moment, so a later change to that set
        // does not update the flag; a non-null package also makes b(String) build its targets with
        // buildAppTarget.
        this.targetPkg = pkgName;
        this.targetWhitelisted = isWhitePkg(targetPkg);
    }


    private boolean isWhitePkg(String pkg) {
        // Null or empty package names are never white.
        return TextUtils.isEmpty(pkg) ? false : whitePkgs.contains(pkg);
    }

    protected String getTargetPkg() {
        return targetPkg;
    }

    protected RuleSource getScanner() {
        return scanner;
    }


    /**
     * 按规则标识读取规则组，交给底层执行
     *
     * @param tag 规则标识
     * @return 规则的原始数据
     */
    @Override
    public String b(String tag) {
        // Returns null when there is no rule source, no group for the lower-cased tag, a listed
        // package is ignored, or no target can be built; otherwise the group encoded together with
        // appEntityMap.
        String item = null;
        String rule = null;

        if (scanner != null) {
            item = tag.toLowerCase();
            currentGroup = scanner.getGroup(item);
            // Serials are looked up in the current group, so the item cached from the previous
            // group must be cleared here.
            lastGroup = null;
            if (currentGroup != null) {
                String pkg = null;

                //先确认是否为白应用，如果属于白应用，直接过滤掉该组规则
                for (Iterator iter = currentGroup.extras.entrySet().iterator(); iter.hasNext(); ) {
                    // Keys of extras are package names; a single ignored package rejects the whole
                    // group.
                    Map.Entry entry = (Map.Entry) iter.next();
                    pkg = (String) entry.getKey();

                    if (isWhitePkg(pkg)) {
                        return null;
                    }
                }

                // With a target package set, the target is always that package; without one it is
                // chosen from the group's own packages.
                if (targetPkg != null) {
                    currentTarget = buildAppTarget(currentGroup);
                    if (currentTarget == null) {
                        return null;
                    }
                } else {
                    currentTarget = buildGroupTarget(currentGroup);
                    if (currentTarget == null) {
                        return null;
                    }
                }

                rule = scanner.encodeGroup(currentGroup, appEntityMap);
            }
        }

        return rule;
    }

    /**
     * 扫描任务开始
     */
    public void notifyStart() {
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * 处理扫描出错结束事件
     *
     * @param fStatus 错误码
     */
    public void finishWithCode(int fStatus) {
        // ScanRunnable calls this with -1 when no engine was created and -4 when the run threw.
        // The report records status -2 here, as in finishNormally, whereas stopScan records 0.
        if (listener != null) {
            listener.a(fStatus, resultSet);
        }
        writeReport(-2);
    }


    /**
     * 处理扫描被取消后的结束事件
     */
    public void finishNormally() {
        if (listener != null) {
            listener.a(resultSet);
        }
        writeReport(-2);
    }


    /**
     * 处理扫描正常结束事件
     */
    public void stopScan() {
        // The report is written before the listener is told, and the listener is cleared
        // afterwards so no later callback of this task reaches it.
        writeReport(0);
        FilesScanner.schedule();
        if (listener != null) {
            listener.b(resultSet);
            listener = null;
        }
    }


    /**
     * 扫描结果回调，解析底层上传数据
     *
     * @param tag   组包名.
     * @param item  索引字符串.
     * @param count 大小.
     */
    @Override
    public void a(String tag, String item, long count) {
        // Unknown tags are ignored; every item other than the root becomes a kind 1 entry whose
        // third argument is the negation of the item's checked flag.
        CleanKey rule = scanner.getItem(tag);
        if (rule != null) {
            CleanItem result = null;
            ApkScanner apkScanner = new ApkScanner();

            // Identity comparison: only the root object itself takes the APK path, where
            // ApkScanner gets pkgIndexMap and appEntityMap to build the entry.
            if (rule == scanner.getRoot()) {
                // APK检测需要后处理
                result = apkScanner.buildResult(this, strategy, item, count, pkgIndexMap, appEntityMap, scanner.getSections());
                if (result == null) {
                    // 无需上报的条目
                    return;
                }
                // pkgIndexMap keeps the version codes of the apks found per package in arrival
                // order, so ApkScanner can tell a repeated apk. For example, versions 5 and 9 of
                // one package give the list [5, 9].
                if (result.getPackageName() != null) {
                    Object o = pkgIndexMap.get(result.getPackageName());
                    if (o != null) {
                        ((List)o).add(Integer.valueOf(result.getVersionCode()));
                    } else {
                        List list = new ArrayList();
                        list.add(Integer.valueOf(result.getVersionCode()));
                        pkgIndexMap.put(result.getPackageName(), list);
                    }
                }
            } else {
                // 所有根节点自身的描述项
                result = new CleanItem(1, item, !rule.checked, count, null, null, rule.tag);
            }

            // Each accepted entry is stored in resultSet and passed to the listener as it arrives.
            if (result != null) {
                resultSet.add(result);

                if (listener != null) {
                    listener.a(result);
                }
            }
        }
    }


    /**
     * 单个文件检测结果回调.
     *
     * @param tag    组包名.
     * @param path   目录路径
     * @param subdir 子目录
     * @param count  大小
     */
    @Override
    public void a(String tag, String path, String subdir, long count) {
        // Needs the group and target set by the preceding b(String) call; without them the hit is
        // dropped.
        if (currentGroup != null && currentTarget != null) {
            final int serial;
            try {
                serial = Integer.parseInt(tag);
            } catch (Exception e) {
                // 非数字标识不处理
                return;
            }

            // Integer division: a count of 2500 gives 2, and anything under 1000 gives 0.
            long size = count / 1000;
            // The parts are joined with no separator added, so path "/x/y/" and subdir "z" give
            // "/x/y/z".
            String filename = (subdir == null) ? path : path + subdir;

            newpackage.tmsdk.fg.module.cleanV2.model.CleanItem cgi = null;
            // For serials 7, 7, 3 arriving in turn, findItem runs for the first 7 and for 3, while
            // the second 7 reuses lastGroup.
            if (lastGroup == null) {
                cgi = currentGroup.findItem(serial);
            } else {
                if (lastGroup.serial == serial) {
                    cgi = lastGroup;
                } else {
                    cgi = currentGroup.findItem(serial);
                }
            }
            // A serial with no item in the group is dropped and leaves lastGroup unchanged.
            if (cgi != null) {
                lastGroup = cgi;
                CleanItem result = null;

                // 未找到已安装应用
                if (currentTarget.unknownApp) {
                    // When no package of the group is installed every item type is kept, as a kind
                    // 4 entry whose third argument is false only for type 3.
                    boolean suggest = cgi.type == 3;
                    result = new CleanItem(4, filename, !suggest, size, currentTarget.label, currentTarget.pkgName, cgi.title);
                }

                // 已安装应用,
                // 根据规则条目类型决定是否建议删除
                else {
                    // For installed packages type 1 gives a third argument of true and type 2
                    // gives false; any other type is dropped after lastGroup has already been
                    // updated.
                    boolean privacy = false;
                    if (cgi.type == 1) {
                        privacy = false;
                    } else if (cgi.type == 2) {
                        privacy = true;
                    } else {
                        // 其他类型不处理
                        return;
                    }

                    result = new CleanItem(0, filename, !privacy, size, currentTarget.label, currentTarget.pkgName, cgi.title);
                }

                if (result != null) {
                    // 附加规则条目的分组信息
                    result.setGroupInfo(cgi.level, cgi.label, cgi.children);

                    // 白名单应用的数据
                    if (targetWhitelisted) {
                        // A whitelisted target package forces check state 0, whatever the rule
                        // type chose.
                        result.setCheckState(0);
                    }
                    resultSet.add(result);
                    // 回调实时数据
                    if (listener != null) {
                        listener.a(result);
                    }
                }
            }
        }
    }


    /**
     * 批量文件检测结果回调
     *
     * @param tag    组包名
     * @param path   子目录
     * @param count  大小
     */
    @Override
    public void a(String tag, String[] path, long count) {
        // Same mapping as the single-path callback, applied to an array of paths; a null array is
        // dropped.
        if (currentGroup != null && currentTarget != null) {
            if (path != null) {
                final int serial;
                try {
                    serial = Integer.parseInt(tag);
                } catch (Exception e) {
                    // 非数字标识不处理
                    return;
                }

                long size = count / 1000;
                // Arrays.asList gives a fixed-size list backed by the engine's array, not a copy.
                List list = Arrays.asList(path);

                newpackage.tmsdk.fg.module.cleanV2.model.CleanItem cgi = null;
                if (lastGroup == null) {
                    cgi = currentGroup.findItem(serial);
                } else {
                    if (lastGroup.serial == serial) {
                        cgi = lastGroup;
                    } else {
                        cgi = currentGroup.findItem(serial);
                    }
                }
                if (cgi != null) {
                        lastGroup = cgi;
                    CleanItem result = null;
                    // 未找到已安装应用
                    if (currentTarget.unknownApp) {
                        boolean suggest = cgi.type == 3;
                        result = new CleanItem(4, list, !suggest, size, currentTarget.label, currentTarget.pkgName, cgi.title);
                    }

                    // 已安装应用,
                    // 根据规则条目类型决定是否建议删除
                    else {
                        boolean privacy = false;
                        if (cgi.type == 1) {
                            privacy = false;
                        } else if (cgi.type == 2) {
                            privacy = true;
                        } else {
                            // 其他类型不处理
                            return;
                        }

                        result = new CleanItem(0, list, !privacy, size, currentTarget.label, currentTarget.pkgName, cgi.title);
                    }

                    if (result != null) {
                        // 附加规则条目的分组信息
                        result.setGroupInfo(cgi.level, cgi.label, cgi.children);

                        // 白名单应用的数据
                        if (targetWhitelisted) {
                            result.setCheckState(0);
                        }

                        // 回调实时数据
                        if (listener != null) {
                            listener.a(result);
                        }
                        resultSet.add(result);
                    }
                }
            }
        }
    }

    /**
     * 空目录结果数据回调
     *
     * @param path  目录路径
     * @param count 大小
     */
    @Override
    public void a(String path, long count) {
        // Empty folders are reported under every strategy except 2, unless the path falls under
        // the white list; unlike the rule callbacks, count is stored without dividing by 1000.
        if (2 != strategy && !isInWhiteList(path)) {
            CleanItem result = new CleanItem(1, path, true, count, null, null, StringRes.getString("cn_scan_item_empty_folders"));
            if (result != null) {
                // 白名单应用的数据
                if (targetWhitelisted) {
                    result.setCheckState(0);
                }

                resultSet.add(result);

                // 回调实时数据
                if (listener != null) {
                    listener.a(result);
                }
            }
        }
    }

    /**
     * 不支持
     */
    @Override
    public void a(QFile qFile) {
    }

    /**
     * 不支持
     */
    @Override
    public void b(int i) {
    }

    /**
     * 扫描进度更新回调
     *
     * @param currentPath String           当前路径.
     * @param count       int              增量.
     */
    @Override
    public void a(String currentPath, int count) {
        // A count of zero starts a new run on top of the total so far, and each non-zero count
        // replaces the previous one rather than adding to it: with the total at 40, a call with 0
        // sets baseSize to 40, then counts 10 and 15 report 50 and 55.
        if (count == 0) {
            baseSize = totalSize;
        }
        totalSize = baseSize + count;
        if (listener != null) {
            listener.a(currentPath, totalSize);
        }
    }




    //##########################################################################


    /**
     * 判断指定条目是否属于白名单
     *
     * @return
     */
    private boolean isInWhiteList(String filename) {
        // The roots come through getWhiteList, which may load them here. For root "/sdcard" and
        // path "/sdcard/DCIM" the rest is "/dcim", and the white path "/DCIM/Camera" lower-cased
        // starts with it, so the folder counts as white; a match needs only that some white path
        // begins with the rest.
        List wl = getWhiteList();
        String[] whitePathArray = getWhitePathArray();
        // No white paths means no match, whatever the roots are.
        if (whitePathArray == null) {
            return false;
        } else {
            Iterator iter = wl.iterator();

            while (iter.hasNext()) {
                String root = (String) iter.next();
                if (filename.toLowerCase().contains(root.toLowerCase())) {
                    String rest = filename.toLowerCase().substring(root.length());

                    for (int i = 0, len = whitePathArray.length; i < len; i++) {
                        String whitePath = whitePathArray[i];
                        if (whitePath.toLowerCase().startsWith(rest)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }


    /**
     * 指定扫描目标
     */
    private ScanTarget buildAppTarget(CleanGroup group) {
        // Returns null when the group has no package entries.
        if (group != null) {
            Map map = group.extras;
            if (map != null && map.size() >= 1) {
                ScanTarget target = new ScanTarget(this);
                target.pkgName = targetPkg;

                AppEntity app = (AppEntity) appEntityMap.get(targetPkg);
                // Target not installed: the label comes from the group's own entry for it, which
                // is null if the group lacks one, and the target is unknown only when none of the
                // group's packages is installed either.
                if (app == null) {
                    target.label = (String) map.get(targetPkg);

                    Iterator iter = map.keySet().iterator();
                    app = null;

                    while (iter.hasNext()) {
                        app = (AppEntity) appEntityMap.get(iter.next());
                        if (app != null) {
                            break;
                        }
                    }

                    target.unknownApp = app == null;
                } else {
                    // A missing app name is looked up through PackageManager and stored on the
                    // entity, so later groups reuse it; if the lookup fails the label stays null.
                    target.pkgName = app.getPackageName();

                    if (app.getAppName() == null) {
                        try {
                            PackageManager pm = PELMELIXContext.getApplicaionContext().getPackageManager();
                            app.setAppName(pm.getApplicationLabel(pm.getApplicationInfo(app.getPackageName(), 0)).toString());
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    target.label = app.getAppName();
                    target.unknownApp = false;
                }

                return target;
            }
        }

        return null;
    }


    /**
     * 根据规则组扩展数据区生成默认扫描目标
     *
     * @param group
     * @return
     */
    private ScanTarget buildGroupTarget(CleanGroup group) {
        if (group != null) {
            Map map = group.extras;
            if (map != null && map.size() >= 1) {
                AppEntity app = null;

                //已安装的优先
                Iterator iter = map.keySet().iterator();
                // The first installed package in the extras map's iteration order is used.
                while (iter.hasNext()) {
                    app = (AppEntity) appEntityMap.get(iter.next());
                    if (app != null) {
                        break;
                    }
                }

                //扫描一个未安装标签
                if (app == null) {
                    ScanTarget target = new ScanTarget(this);

                    //取记录值最大的那个包名
                    CleanConfig config = CleanConfig.getInstance();
                    Map packageRemovalTimes = config.getPackageRemovalTimes();
                    String maxRemoval = null;
                    // Picks the package with the largest removal record above zero: with records
                    // a=100 and b=250 for the group's packages a and b, b is chosen and labelled
                    // from the group's entry.
                    if (packageRemovalTimes.size() > 0) {
                        long times = 0;

                        iter = map.keySet().iterator();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            if (packageRemovalTimes.get(key) != null && (long) packageRemovalTimes.get(key) > times) {
                                times = (long) packageRemovalTimes.get(key);
                                maxRemoval = key;
                            }
                        }

                        target.label = (String) map.get(maxRemoval);
                    }

                    //没有记录时取第一个包名
                    if (maxRemoval == null) {
                        // Without a usable record the first package is used, and its label is
                        // prefixed with the string resource cn_scan_lick and a space.
                        iter = map.keySet().iterator();
                        maxRemoval = (String) iter.next();
                        target.label = StringRes.getString("cn_scan_lick") + " " + (String) map.get(maxRemoval);
                    }

                    //用于显示
                    target.pkgName = maxRemoval;
                    // Marks the target as not installed, so the file callbacks build kind 4
                    // entries for it.
                    target.unknownApp = true;
                    return target;
                }

                //已安装应用
                else {
                    ScanTarget target = new ScanTarget(this);
                    target.pkgName = app.getPackageName();

                    if (app.getAppName() == null) {
                        try {
                            PackageManager pm = PELMELIXContext.getApplicaionContext().getPackageManager();
                            app.setAppName(pm.getApplicationLabel(pm.getApplicationInfo(app.getPackageName(), 0)).toString());
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    target.label = app.getAppName();
                    target.unknownApp = false;
                    return target;
                }
            }
        }

        return null;
    }

    /**
     * 加载所有PKG实体数据, 用于快速定位: pkg <=> AppEntity
     *
     * @return HashMap(pkg, AppEntity)
     */
    protected Map loadAppEntities() {
        // Keyed by package name; if the loader returns a name twice, the later entity replaces the
        // earlier one.
        ArrayList entities = (new AppEntityLoader()).loadApps();

        Map map = new HashMap();
        for (Iterator iter = entities.iterator(); iter.hasNext(); ) {
            AppEntity entity = (AppEntity) iter.next();
            map.put(entity.getPackageName(), entity);
        }

        return map;
    }


    public List getWhiteList() {
        // Loaded lazily, and reloaded on every call while the list is null or empty.
        if (whiteList == null || whiteList.size() < 1) {
            whiteList = WhiteListLoader.load();
        }
        return whiteList;
    }

    /**
     * 将扫描数据进行记录
     *
     * @param fStatus 报告中记录的状态码.
     */
    private void writeReport(final int fStatus) {
        // Writes nothing unless DebugLog is enabled. Each non-null category gets a header and its
        // items, which appendItemReport flushes one by one, followed by a summary of sizes,
        // counts, status, start and end time and strategy.
        if (DebugLog.isEnabled()) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();

            if (resultSet.getApkItems() != null) {
                report.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010APK\u3011\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n");
                Iterator iter = resultSet.getApkItems().iterator();
                while (iter.hasNext()) {
                    appendItemReport((CleanItem) iter.next());
                }
            }

            if (resultSet.getTrashItems() != null) {
                report.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010system rubbish\u3011\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n ");
                CleanItem item = null;
                Iterator iter = resultSet.getTrashItems().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    item = (CleanItem) entry.getValue();
                    appendItemReport(item);
                }
            }

            if (resultSet.getCacheItems() != null) {
                report.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010app file\u3011\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n ");
                CleanItem item = null;
                Iterator iter = resultSet.getCacheItems().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    item = (CleanItem) entry.getValue();
                    appendItemReport(item);
                }
            }

            if (resultSet.getResidualItems() != null) {
                report.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010uninstall\u3011\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n ");
                CleanItem item = null;
                Iterator iter = resultSet.getResidualItems().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    item = (CleanItem) entry.getValue();
                    appendItemReport(item);
                }
            }


            report.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010all\u3011 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n ");
            if (targetPkg != null) {
                report.append("pkg name ：：" + targetPkg).append("\n");
            }
            report.append("file size ：：" + resultSet.getTotalSize()).append("\n");
            report.append("suggest del file size：：" + resultSet.getSuggestedSize()).append("\n");
            report.append("file cnt [").append(fileCount).append("] ")
                    .append("suggest del file cnt [").append(suggestDelCount).append("]  ")
                    .append("fStatus[").append(fStatus).append("]\n");
            report.append("startTime[").append(formatTime(startTime)).append("] ")
                    .append("endTime [").append(formatTime(System.currentTimeMillis())).append("] ")
                    .append("strategy[").append(strategy).append("]\n");


            // The file name carries the start time as ten digits in MMddHHmmss form, so every
            // write of one task goes to the same file in the external storage root.
            appendToFile(path + File.separator + "zRall_" + formatTime(startTime) + ".txt", report.toString());
             appendToFile(path, report.toString());
        }
    }


    /**
     * Appends one item to report, flushes report to the task's file and clears it, so a section
     * header added before the loop leaves with the first item. Every path counts toward fileCount,
     * and paths of suggested items also count toward suggestDelCount.
     */
    private void appendItemReport(CleanItem item) {
        StringBuffer logs = new StringBuffer();

        report.append("size：").append(item.getSize()).append(" ");
        report.append("description：").append(item.getDescription()).append(" ");
        if (item.isSuggested()) {
            report.append("suggest：").append(item.isSuggested()).append(" Deleted ");
            suggestDelCount = suggestDelCount + item.getPaths().size();
        } else {
            report.append("suggest：").append(item.isSuggested()).append(" Reserved ");
        }
        report.append("appName ：").append(item.getAppName()).append(" ");
        report.append("pkgName ：").append(item.getPackageName()).append("\n");

        List peths = item.getPaths();
        if (peths != null) {
            for (String path : (List<String>) peths) {
                report.append(path+" \n ");
                logs.append(path).append("\n");
            }
        }

        fileCount+=peths.size();


        if (item.getGroupInfo() != null) {
            report.append("group_info ok \n");
        } else {
            report.append("group_info no \n");
        }

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        appendToFile(path + File.separator + "zRall_" + formatTime(startTime) + ".txt", report.toString());
        report.setLength(0);
    }

    private void appendToFile(String fileName, String content) {
        FileWriter writer = null;
        try {
            // Creates the file when it is missing and writes in append mode; failures while
            // opening or writing are ignored, and only a failure to close is printed.
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            writer = new FileWriter(file, true);
            writer.write(content + "\n");
            writer.flush();
        } catch (Exception e) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected String formatTime(long t) {
        // A new formatter per call, so no instance is shared between threads; the result is ten
        // digits for month, day, hour, minute and second.
        SimpleDateFormat df = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        date.setTime(t);
        return df.format(date);
    }
}
