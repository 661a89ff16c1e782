// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a scan found, sorted into apks, system junk, residue of uninstalled apps and data of
 * installed apps. The maps are keyed by the order in which items were added.
 */
public class CleanResultSet {

    private List apkItems;
    private Map trashItems;
    private Map residualItems;
    private Map cacheItems;
    private int count;

    public synchronized void add(CleanItem item) {
        if (item instanceof RubbishItem) {
            if (apkItems == null) {
                apkItems = new ArrayList();
            }
            apkItems.add(item);
            return;
        }
        Map map;
        if (item.getType() == 0) {
            map = cacheItems = cacheItems != null ? cacheItems : new LinkedHashMap();
        } else if (item.getType() == 4) {
            map = residualItems = residualItems != null ? residualItems : new LinkedHashMap();
        } else {
            map = trashItems = trashItems != null ? trashItems : new LinkedHashMap();
        }
        map.put(Integer.valueOf(++count), item);
    }

    public List getApkItems() {
        return apkItems;
    }

    public Map getTrashItems() {
        return trashItems;
    }

    public Map getResidualItems() {
        return residualItems;
    }

    /** Data of installed apps. */
    public Map getCacheItems() {
        return cacheItems;
    }

    public Map g() {
        return cacheItems;
    }

    /** Every item, apks first. */
    public List getAllItems() {
        List all = new ArrayList();
        if (apkItems != null) {
            all.addAll(apkItems);
        }
        addValues(all, trashItems);
        addValues(all, residualItems);
        addValues(all, cacheItems);
        return all;
    }

    private static void addValues(List all, Map map) {
        if (map != null) {
            all.addAll(map.values());
        }
    }

    public long getTotalSize() {
        return sum(getAllItems(), false);
    }

    public long getSuggestedSize() {
        return sum(getAllItems(), true);
    }

    private static long sum(Collection items, boolean suggestedOnly) {
        long total = 0;
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            CleanItem item = (CleanItem) it.next();
            if (!suggestedOnly || item.isSuggested()) {
                total += item.getSize();
            }
        }
        return total;
    }
}
