/*
 * List adapter that binds WhiteListItem rows for WhiteListPage. The page replaces the whole list
 * through setItems. getView then fills each row's icon, system-app badge, title and a remove
 * button wired to RemoveItemClickListener. A null list counts as empty and out-of-range positions
 * yield null, so getView returns the passed view unchanged for them.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.ui.IconLoader;

import java.util.List;

public class WhiteListAdapter extends com.solviren.common.uilib.KBaseAdapter
{
    final WhiteListPage page;
    /**
     * Holds WhiteListItem elements; null until the first setItems call.
     */
    private List items;
    private Context context;
    
    public WhiteListAdapter( WhiteListPage whitelistadapter, Context context )
    {
        this.page = whitelistadapter;
        this.context = context;
    }
    
    @Override
    public Object getItem( int which )
    {
        return getItemAt( which );
    }
    
    public void setItems( List itemList )
    {
        items = itemList;
        // Makes the list view query getCount and getView again for the new list.
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }
    
    public WhiteListItem getItemAt( int position )
    {
        // Bounds check: with 3 items, positions 0 to 2 return rows, while -1 or 3 return null
        // instead of throwing.
        return (position >= 0) && (position < getCount()) ? (WhiteListItem)items.get( position ) : null;
    }
    
    @Override
    public long getItemId( int position )
    {
        return position;
    }
    
    @Override
    public View getView( int position, View view, ViewGroup parent )
    {
        WhiteListItem item = getItemAt( position );
        
        if( item != null )
        {
            if( view == null )
            {
                // attachToRoot is false because the list view attaches the returned row itself.
                view = LayoutInflater.from( context ).inflate( com.solviren.drawable2.LayoutIds.clean_white_list_item, parent,
                        false );
            }
            
            ImageView iconView = (ImageView)ViewHolder.get( view, com.solviren.drawable2.ViewIds.item_icon );
            
            // Looked up without ViewHolder and null-checked, since the layout may not contain the
            // overlay. INVISIBLE keeps its space, so titles stay aligned across system and
            // non-system rows.
            TextView textView = (TextView)view.findViewById( com.solviren.drawable2.ViewIds.item_icon_overlay );
            if( textView != null )
            {
                if( !item.isSystem )
                {
                    textView.setVisibility( View.INVISIBLE );
                }
                else
                {
                    textView.setVisibility( View.VISIBLE );
                }
            }
            
            TextView titleView = (TextView)ViewHolder.get( view, com.solviren.drawable2.ViewIds.item_title );
            
            Button newbutton = (Button)ViewHolder.get( view, com.solviren.drawable2.ViewIds.remove_btn );
            // A fresh listener is set on every bind because a recycled row may now show a
            // different item.
            newbutton.setOnClickListener( new RemoveItemClickListener( this, item ) );
            
            // set title
            if( !TextUtils.isEmpty( item.label ) )
            {
                titleView.setText( item.label );
            }
            else if( !TextUtils.isEmpty( item.packageName ) )
            {
                titleView.setText( item.packageName );
            }
            
            // loading icon
            IconLoader iconLoader = getIconLoader();
            // The loader comes from the base adapter and may be null, in which case the icon view
            // keeps whatever it last showed.
            if( iconLoader != null )
            {
                iconLoader.load( item.packageName, iconView,
                        AppContext.get().getDrawable( com.solviren.drawable2.DrawableIds.default_icon ) );
            }
        }
        
        return view;
    }
}
