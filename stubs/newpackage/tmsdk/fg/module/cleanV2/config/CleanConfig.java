// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.config;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.rule.RuleLoader;
import pelmelix.common.PELMELIXContext;

/**
 * The clean rule groups that rule updates brought (by lower-case group name), kept over restarts,
 * and the times at which packages were removed. While it holds such groups, scans use them
 * (CachedRuleSource) over the bundled rules, whose other groups stay.
 */
public class CleanConfig {

    private static CleanConfig instance;

    private Map groups = new LinkedHashMap();

    private final Map packageRemovalTimes = new HashMap();

    /** The cloud's rule lines of each group, one group a key, the lines joined by new lines. */
    private static SharedPreferences cloudRules() {
        return PELMELIXContext.getApplicaionContext().getSharedPreferences("clean_cloud_rules", 0);
    }

    public static synchronized CleanConfig getInstance() {
        if (instance == null) {
            instance = new CleanConfig();
            instance.loadRules(true);
        }
        return instance;
    }

    public synchronized boolean isCachedRuleEnabled() {
        return !cloudRules().getAll().isEmpty();
    }

    /**
     * The bundled groups with the cloud's groups over them, read again (with the rule texts of
     * the latest language update); all is kept for the callers' sake.
     */
    public synchronized Map loadRules(boolean all) {
        RuleLoader loader = new RuleLoader();
        groups = loader.loadFrom(PELMELIXContext.getApplicaionContext()) ? loader.result : new LinkedHashMap();
        List lines = new ArrayList();
        for (Iterator it = cloudRules().getAll().values().iterator(); it.hasNext(); ) {
            for (String line : ((String) it.next()).split("\n")) {
                lines.add(line.split("\t"));
            }
        }
        groups.putAll(RuleLoader.groups(lines));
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
        cloudRules().edit().clear().commit();
        loadRules(true);
    }

    /**
     * Adds the rule groups of rules, lines in the form of the asset clean_rules.txt, replacing
     * groups of the same name.
     */
    public synchronized void addRules(List rules) {
        SharedPreferences.Editor editor = cloudRules().edit();
        String name = null;
        StringBuilder group = new StringBuilder();
        for (Iterator it = rules.iterator(); it.hasNext(); ) {
            String line = (String) it.next();
            String[] f = line.split("\t");
            if ("group".equals(f[0]) && f.length >= 3) {
                if (name != null) {
                    editor.putString(name, group.toString());
                }
                name = f[1].toLowerCase();
                group.setLength(0);
            }
            group.append(group.length() > 0 ? "\n" : "").append(line);
        }
        if (name != null) {
            editor.putString(name, group.toString());
        }
        editor.commit();
        loadRules(true);
    }
}
