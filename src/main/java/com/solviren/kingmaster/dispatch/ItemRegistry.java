/*
 * Source of items: lookup by class and the full list.
 */
package com.solviren.kingmaster.dispatch;

import java.util.List;

public interface ItemRegistry {
    public ActionItem getItem(Class<?> cls);
    public List<ActionItem> getAllItems();
}
