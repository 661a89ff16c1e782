/*
 * Button listener that passes the clicked view to the item's onItemClick, the same method the row
 * listener calls.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;

class ItemButtonClickListener implements View.OnClickListener {
    final BaseFinishItem item;

    ItemButtonClickListener(BaseFinishItem baseFinishItem) {
        this.item = baseFinishItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.item.onItemClick(view);
    }
}
