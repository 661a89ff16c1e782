/*
 * Fallback registry used when none is supplied: it lists no items, returning a fresh empty list on
 * each call, and finds nothing for any class.
 */
package com.solviren.kingmaster.dispatch;

import java.util.ArrayList;
import java.util.List;

class EmptyItemRegistry implements ItemRegistry {

    final ItemDispatcher dispatcher;

    EmptyItemRegistry(ItemDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public List<ActionItem> getAllItems() {
        return new ArrayList<ActionItem>();
    }

    @Override
    public ActionItem getItem(Class<?> token) {
        return null;
    }
}
