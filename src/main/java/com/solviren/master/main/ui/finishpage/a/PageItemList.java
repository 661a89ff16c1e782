/*
 * Wraps its own copy of a list of items: a null argument gives an empty list, and getItems hands
 * out that internal list itself.
 */
package com.solviren.master.main.ui.finishpage.a;

import java.util.ArrayList;
import java.util.List;

public class PageItemList {
    private List items = new ArrayList();

    public PageItemList(List itemList) {

        items.clear();
        if (itemList != null) {
            items.addAll(itemList);
        }
    }

    public List getItems() {
        return items;
    }

}
