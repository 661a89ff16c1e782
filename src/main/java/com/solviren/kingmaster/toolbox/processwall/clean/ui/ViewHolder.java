package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and keeps them in the row's tag for the next bind.
 */
class ViewHolder
{
    static View get( View row, int id )
    {
        SparseArray<View> views = (SparseArray<View>)row.getTag();
        if( views == null )
        {
            views = new SparseArray<View>();
            row.setTag( views );
        }
        View child = views.get( id );
        if( child == null )
        {
            child = row.findViewById( id );
            views.put( id, child );
        }
        return child;
    }
}
