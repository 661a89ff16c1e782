package com.solviren.master.app;

import com.solviren.kingmaster.dispatch.ActionItem;
import com.solviren.kingmaster.dispatch.ItemRegistry;
import com.solviren.sdkuninstall.UninstallItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's launchable items, which the dispatcher of LauncherProvider loads and finds by class.
 */
public class AppItemRegistry implements ItemRegistry {
    private final List<ActionItem> items = new ArrayList<ActionItem>();

    public AppItemRegistry() {
        items.add(new UninstallItem());
    }

    @Override
    public ActionItem getItem(Class<?> cls) {
        for (ActionItem item : items) {
            if (item.getClass() == cls) {
                return item;
            }
        }
        return null;
    }

    @Override
    public List<ActionItem> getAllItems() {
        return new ArrayList<ActionItem>(items);
    }
}
