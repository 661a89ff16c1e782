/*
 * Grid layout manager for the memory layer's app grid. It adds a switch that can freeze vertical
 * scrolling while item animations run, and it keeps index errors during layout from propagating.
 * Each constructor passes its arguments other than the layer straight to GridLayoutManager.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView.Recycler;
import android.support.v7.widget.RecyclerView.State;
import android.util.AttributeSet;

public class KmMemoryViewLayer$CustomGridLayoutManager extends GridLayoutManager
{
    /**
     * Starts true, so scrolling follows the superclass until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public KmMemoryViewLayer$CustomGridLayoutManager( KmMemoryViewLayer layer, Context context, int spanCount )
    {
        super( context, spanCount );
    }

    public KmMemoryViewLayer$CustomGridLayoutManager( KmMemoryViewLayer layer, Context context, int spanCount,
                                                      int orientation, boolean reverseLayout )
    {
        super( context, spanCount, orientation, reverseLayout );
    }

    public KmMemoryViewLayer$CustomGridLayoutManager( KmMemoryViewLayer layer, Context context, AttributeSet attrs,
                                                      int defStyle, int defStyleRes )
    {
        super( context, attrs, defStyle, defStyleRes );
    }

    public void setScrollEnabled( boolean enabled )
    {
        scrollEnabled = enabled;
    }

    @Override
    public void onLayoutChildren( Recycler recycler, State state )
    {
        // An IndexOutOfBoundsException from the superclass's layout pass is caught and dropped, so
        // that pass is abandoned instead of ending the app.
        try
        {
            super.onLayoutChildren( recycler, state );
        }
        catch ( IndexOutOfBoundsException ignored )
        {}
    }

    @Override
    public boolean canScrollVertically()
    {
        // Vertical scrolling needs both the local flag and the superclass's own answer; either one
        // being false blocks it.
        return scrollEnabled && super.canScrollVertically();
    }
}
