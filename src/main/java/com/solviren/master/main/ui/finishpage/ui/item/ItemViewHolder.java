/*
 * Plain holder for a finish-page row's left area, icon, title, description, button and right
 * background views, tied to its BaseFinishItem.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    final BaseFinishItem item;
    View leftView;
    ImageView imageView;

    TextView titleView;
    TextView descView;

    TextView buttonView;
    View rightBgView;

    ItemViewHolder( BaseFinishItem item ) {
        this.item = item;
    }

}
