/*
 * Process-wide static map from AdEntry to its FullScreenAdKeeper. Registering an entry again
 * replaces the earlier keeper, and getKeeper returns null for an entry never registered.
 */
package com.solviren.master.ad;

import java.util.HashMap;
import java.util.Map;

import com.solviren.master.main.ui.finishpage.b.AdEntry;

public class AdKeeperRegistry {
    private static final Map<AdEntry, FullScreenAdKeeper> keepers = new HashMap();

    public static void registerKeeper(AdEntry entry, FullScreenAdKeeper keeper) {
        keepers.put(entry, keeper);
    }

    public static FullScreenAdKeeper getKeeper(AdEntry entry) {
        return (FullScreenAdKeeper)keepers.get(entry);
    }
}
