/*
 * Row listener that passes the tapped view to the item's onItemClick, which does nothing unless a
 * subclass overrides it.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseFinishItem item;

    ItemClickListener(BaseFinishItem baseFinishItem) {
        this.item = baseFinishItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.item.onItemClick(view);
    }
}
