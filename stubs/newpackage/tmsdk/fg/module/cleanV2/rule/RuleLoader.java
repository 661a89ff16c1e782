// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.rule;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import QQPIM.CommElementInfo;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ListRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanEnvironment;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;
import pelmelix.common.PELMELIXContext;

/**
 * Reads the clean rules of the asset clean_rules.txt (its head tells the format): the file rules
 * into a rule source, the app rule groups into result.
 */
public class RuleLoader {

    static final String ASSET = "clean_rules.txt";

    /** The rule groups by lower-case name, after loadFrom(Context). */
    public Map result;

    /** Sets the source's apk rule (root), file rules (children, root first) and apk age rules (sections). */
    public boolean loadFrom(RuleSource source) {
        List lines = read(PELMELIXContext.getApplicaionContext());
        if (lines == null) {
            return false;
        }
        CleanKey root = null;
        List children = new ArrayList();
        List sections = new ArrayList();
        for (Object o : lines) {
            String[] f = (String[]) o;
            if ("apk".equals(f[0]) && f.length >= 3) {
                root = key(f[1], f[2], null, false);
                children.add(0, root);
            } else if ("key".equals(f[0]) && f.length >= 4) {
                children.add(key(f[2], f[3], f.length > 4 ? f[4] : null, "1".equals(f[1])));
            } else if ("age".equals(f[0]) && f.length >= 2) {
                CleanKey age = new CleanKey();
                age.version = f[1];
                sections.add(age);
            }
        }
        source.setRoot(root);
        source.setChildren(children);
        source.setSections(sections);
        return root != null;
    }

    private static CleanKey key(String pattern, String description, String folder, boolean checked) {
        CleanKey key = new CleanKey();
        key.value = pattern;
        key.tag = description;
        key.path = folder;
        key.checked = checked;
        return key;
    }

    /** Fills result with the rule groups. */
    public boolean loadFrom(Context context) {
        List lines = read(context);
        if (lines == null) {
            return false;
        }
        result = groups(lines);
        return true;
    }

    /**
     * The rule groups of the "group" and "item" lines (split at tabs) by lower-case name; other
     * lines are passed over. A group named in the kept app rule list (ListRuleCache, whose texts
     * the language update sets) shows that list's text as its apps' label.
     */
    public static Map groups(List lines) {
        Map groups = new LinkedHashMap();
        CleanGroup group = null;
        for (Object o : lines) {
            String[] f = (String[]) o;
            if ("group".equals(f[0]) && f.length >= 3) {
                group = new CleanGroup();
                group.category = f[1].toLowerCase();
                group.extras = new LinkedHashMap();
                for (String app : f[2].split(",")) {
                    String[] pair = app.split("=", 2);
                    group.extras.put(pair[0], pair.length > 1 ? pair[1] : null);
                }
                group.items = new ArrayList();
                groups.put(group.category, group);
            } else if ("item".equals(f[0]) && f.length >= 4 && group != null) {
                CleanItem item = new CleanItem();
                item.type = Integer.parseInt(f[1]);
                item.title = f[2];
                item.paths = new ArrayList(Arrays.asList(f[3].split(",")));
                item.path = f.length > 4 ? f[4] : null;
                item.packageName = group.category;
                group.items.add(item);
            }
        }
        ListRuleCache texts = new ListRuleCache(PELMELIXContext.getApplicaionContext(), new CleanEnvironment().getDataDir());
        if (texts.hasFilesCopy() && texts.loadFromPath(texts.getFilesPath(), false)) {
            for (Object o : texts.items) {
                CommElementInfo text = (CommElementInfo) o;
                CleanGroup named = (CleanGroup) groups.get(text.data8);
                if (named != null && text.data3 != null && text.data3.length() > 0) {
                    for (Object app : named.extras.keySet()) {
                        named.extras.put(app, text.data3);
                    }
                }
            }
        }
        return groups;
    }

    /** The asset's rule lines split at tabs, without comments and blank lines; null if unreadable. */
    private static List read(Context context) {
        List lines = new ArrayList();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0 && !line.startsWith("#")) {
                    lines.add(line.split("\t"));
                }
            }
            return lines;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
