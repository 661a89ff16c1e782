/*
 * Supplies clean rules from CleanConfig's store. load fills the tree through
 * RuleLoader.loadFrom(this) and then takes the group map from CleanConfig, while getGroup and
 * encodeGroup fetch a group's extras and items from CleanConfig only while they are still null.
 * The mode fixed at construction decides which CleanItems encodeRules marks as allowed, and
 * whether getChildren and getItems return unchecked keys (mode 1), checked keys (mode 2) or the
 * whole list. groupsContaining swaps the groups field for the map it returns, so later getGroup
 * and getGroupNames calls work on that map.
 */
package newpackage.tmsdk.fg.module.cleanV2.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;

public class CachedRuleSource implements RuleSource {

    /**
     * Group name to CleanGroup. It is null until load or groupsContaining sets it, and getGroup
     * needs it non-null.
     */
    public Map groups;

    List sections;
    List items;
    /**
     * 1 and 2 select the filtered views and encodings; any other value, including the default 0,
     * selects the unfiltered ones.
     */
    int mode = 0;
    CleanKey root;

    List children = new ArrayList();

    public CachedRuleSource(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean load()
    {
        // Runs on every call, even when groups is already cached and nothing is reloaded.
        CleanItem.resetCounter();

        if (groups == null) {
            RuleLoader loader = new RuleLoader();
            // On loader failure groups stays null, so the next load call tries again.
            if (!loader.loadFrom(this))
                return false;

            groups = CleanConfig.getInstance().loadRules(false);
        }
        return true;
    }

    @Override
    public Map groupsContaining(String app) {
        Map result = CleanConfig.getInstance().getGroupsFor(app);
        if (result == null || result.size() < 1)
            return null;

        for (Map.Entry group : (Set<Map.Entry>) result.entrySet()) {
            CleanGroup g = (CleanGroup) group.getValue();
            if (g == null)
                continue;
            if (!g.extras.containsKey(app))
                continue;
            result.put(group.getKey(), g);
        }
        // The returned map also becomes this source's groups, replacing whatever load produced.
        groups = result;
        return groups;
    }

    @Override
    public CleanGroup getGroup(String name) {
        CleanGroup result = (CleanGroup) groups.get(name);
        // name must be a key of groups, or result is null here. Loaded extras are stored on the
        // group, so a group's extras come from CleanConfig at most once while they stay non-null.
        if(result.extras==null)
            result.extras = CleanConfig.getInstance().loadExtras(name);
        return result;
    }

    @Override
    public String encodeGroup(CleanGroup group, Map settings) {
        if (group == null)
            return null;

        // force stays true only when no package in the group's extras has an entry in settings;
        // one match is enough to clear it.
        boolean force = true;
        
        for (String packageName : (Set<String>) group.extras.keySet()) {
            if (settings.containsKey(packageName)) {
                force = false;
                break;
            }
        }
        if(group.items == null)
            group.items = CleanConfig.getInstance().loadChildren(group.category, false);
        return encodeRules(group, force);
    }

    private String encodeRules(CleanGroup group, boolean force) {
        if (group == null)
            return null;

        StringBuilder s = new StringBuilder();
        // The first field is the force flag, so an encoded group always begins with "1;" or "0;",
        // even when it has no items.
        s.append(force ? "1;" : "0;");

        if (group.items != null) {
            for (CleanItem item : (List<CleanItem>) group.items) {
                // whether the item is allowed depends on the mode, the force flag and the item type
                boolean allowed = true;
                // Example: an item of type 2 is allowed in mode 1 only when force is true (2 !=
                // 3), in mode 2 only when force is false (2 != 1), and in any other mode in both
                // cases.
                if (1 == this.mode) {
                    if (force)
                    {
                        allowed = item.type != 3;
                    } else
                    {
                        allowed = item.type == 1;
                    }
                } else if (2 == this.mode) {
                    if (force)
                    {
                        allowed = item.type == 3;
                    } else
                    {
                        allowed = item.type != 1;
                    }
                } else
                {
                    if (force) // use all
                    {
                        allowed = true; // all of them
                    } else {
                        allowed = item.type == 1 || item.type == 2;
                    }
                }
                // Every item is passed to appendTo, allowed or not; the flag travels with the item
                // rather than the item being skipped here.
                CleanItem.appendTo(s, item, force, allowed);
            }
        }
        return s.toString();
    }

    @Override
    public CleanKey getItem(String key) {
        for (CleanKey child : (List<CleanKey>) children)
            if (key.equals(child.key))
                return child;
        return null;
    }

    @Override
    public List getChildren() {
        // Modes 1 and 2 build a new list on each call, so changes to it do not reach children;
        // other modes return the live list set by setChildren.
        if (1 == this.mode) {
            List result = new ArrayList();
            for (CleanKey k : (List<CleanKey>) children)
                if (!k.checked)
                    result.add(k);
            return result;
        } else if (2 == this.mode) {
            List result = new ArrayList();
            for (CleanKey k : (List<CleanKey>) children)
                if (k.checked)
                    result.add(k);
            return result;
        }
        return children;
    }

    @Override
    public String[] getGroupNames() {
        // Stays null, not an empty array, when no groups are loaded.
        String[] names = null;
        if (groups != null) {
            names = (String[]) groups.keySet().toArray(new String[] {});
        }
        return names;
    }

    @Override
    public void setChildren(List children) {
        this.children = children;
    }

    @Override
    public CleanKey getRoot() {
        return root;
    }

    @Override
    public void setRoot(CleanKey root) {
        this.root = root;
    }

    @Override
    public List getItems() {
        // Same filtering as getChildren. items must have been set through setItems before a mode 1
        // or 2 source calls this, since the loop reads it directly.
        if (1 == this.mode) {
            List result = new ArrayList();
            for (CleanKey k : (List<CleanKey>) items)
                if (!k.checked)
                    result.add(k);
            return result;
        } else if (2 == this.mode) {
            List result = new ArrayList();
            for (CleanKey k : (List<CleanKey>) items)
                if (k.checked)
                    result.add(k);
            return result;
        }
        return items;
    }

    @Override
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public void setSections(List sections) {
        this.sections = sections;
    }

    @Override
    public List getSections() {
        return sections;
    }

}
