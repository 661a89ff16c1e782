package com.solviren.masterlib.notifyclean.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Base adapter of the notification lists (NCListView) over the list it is given.
 */
public abstract class NCListAdapter extends ArrayAdapter {

    public NCListAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    /** The live list of the adapter's items. */
    public abstract List getItems();

    /** Rebuilds the adapter's own index of item positions after the items moved. */
    public abstract void rebuildIndex();

    /** Lets go of the items when the list goes away. */
    public void release() {
        clear();
    }
}
