// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.rule.RuleLoader;

/**
 * The clean rule groups that rule updates brought (by lower-case group name), and the times at
 * which packages were removed. While it holds groups, scans use them (CachedRuleSource) instead
 * of the bundled rules.
 */
public class CleanConfig {

    private static CleanConfig instance;

    private final Map groups = new LinkedHashMap();

    private final Map packageRemovalTimes = new HashMap();

    public static synchronized CleanConfig getInstance() {
        if (instance == null) {
            instance = new CleanConfig();
        }
        return instance;
    }

    public synchronized boolean isCachedRuleEnabled() {
        return !groups.isEmpty();
    }

    /** A copy of the groups; all is kept for the callers' sake. */
    public synchronized Map loadRules(boolean all) {
        return new LinkedHashMap(groups);
    }

    /** The groups whose apps include app. */
    public synchronized Map getGroupsFor(String app) {
        Map result = new LinkedHashMap();
        for (Iterator it = groups.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            CleanGroup group = (CleanGroup) entry.getValue();
            if (group.extras != null && group.extras.containsKey(app)) {
                result.put(entry.getKey(), group);
            }
        }
        return result;
    }

    /** The apps (package to label) of the group name, or null. */
    public synchronized Map loadExtras(String name) {
        CleanGroup group = (CleanGroup) groups.get(name);
        return group != null ? group.extras : null;
    }

    /** The rule items of the group category, or null. */
    public synchronized List loadChildren(String category, boolean all) {
        CleanGroup group = (CleanGroup) groups.get(category);
        return group != null ? group.items : null;
    }

    /** Package name to the time (ms) it was removed. */
    public Map getPackageRemovalTimes() {
        return packageRemovalTimes;
    }

    public synchronized void clearRules() {
        groups.clear();
    }

    /**
     * Adds the rule groups of rules, lines in the form of the asset clean_rules.txt, replacing
     * groups of the same name.
     */
    public synchronized void addRules(List rules) {
        List lines = new ArrayList();
        for (Iterator it = rules.iterator(); it.hasNext(); ) {
            lines.add(((String) it.next()).split("\t"));
        }
        groups.putAll(RuleLoader.groups(lines));
    }
}
