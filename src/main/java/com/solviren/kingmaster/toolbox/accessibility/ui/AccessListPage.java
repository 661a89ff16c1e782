package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the installed user apps, each checked when a clean leaves it running. The action button
 * (message 5) stores the choices in ProcessAccessManager and closes the page; message 1 brings
 * the loaded list.
 */
public class AccessListPage extends BasePage
{
	static class Item
	{
		String pkg;
		String label;
		boolean kept;
	}

	List items = new ArrayList( );
	private final ItemAdapter adapter = new ItemAdapter( );

	public AccessListPage( Context context )
	{
		super( context, context.getString( R.string.unroot_setting_whitelist ) );
	}

	@Override
	protected View createContentView( )
	{
		View view = getLayoutInflater( ).inflate( R.layout.access_list_page, null );
		( ( ListView ) view.findViewById( R.id.access_list ) ).setAdapter( adapter );
		view.findViewById( R.id.access_action ).setOnClickListener( new ActionClickListener( this ) );
		return view;
	}

	@Override
	protected void onCreate( android.os.Bundle icicle )
	{
		super.onCreate( icicle );
		BackgroundExecutor.execute( new Runnable( )
		{
			@Override
			public void run( )
			{
				Message.obtain( getHandler( ), 1, loadApps( getContext( ) ) ).sendToTarget( );
			}
		} );
	}

	static List loadApps( Context context )
	{
		PackageManager pm = context.getPackageManager( );
		Map config = ProcessAccessManager.getInstance( ).getAllConfig( );
		List result = new ArrayList( );
		for( ApplicationInfo info : pm.getInstalledApplications( 0 ) )
		{
			if( ( info.flags & ApplicationInfo.FLAG_SYSTEM ) != 0 || info.packageName.equals( context.getPackageName( ) ) )
				continue;
			Item item = new Item( );
			item.pkg = info.packageName;
			CharSequence label = info.loadLabel( pm );
			item.label = label != null ? label.toString( ) : info.packageName;
			item.kept = Integer.valueOf( ProcessAccessManager.CONFIG_KEEP ).equals( config.get( info.packageName ) );
			result.add( item );
		}
		return result;
	}

	@Override
	protected void handleMessage( Message msg )
	{
		switch( msg.what )
		{
			case 1:
				items = ( List ) msg.obj;
				adapter.notifyDataSetChanged( );
				break;
			case 5:
				Map<String, Integer> changes = new HashMap<String, Integer>( );
				for( Object o : items )
				{
					Item item = ( Item ) o;
					changes.put( item.pkg, item.kept ? ProcessAccessManager.CONFIG_KEEP : ProcessAccessManager.CONFIG_CLEAN );
				}
				ProcessAccessManager.getInstance( ).setConfig( changes );
				getActivity( ).finish( );
				break;
		}
	}

	private class ItemAdapter extends BaseAdapter
	{
		@Override
		public int getCount( )
		{
			return items.size( );
		}

		@Override
		public Object getItem( int position )
		{
			return items.get( position );
		}

		@Override
		public long getItemId( int position )
		{
			return position;
		}

		@Override
		public View getView( int position, View view, ViewGroup parent )
		{
			if( view == null )
				view = getLayoutInflater( ).inflate( R.layout.access_list_item, parent, false );
			final Item item = ( Item ) items.get( position );
			( ( TextView ) view.findViewById( R.id.access_item_title ) ).setText( item.label );
			final CheckBox check = ( CheckBox ) view.findViewById( R.id.access_item_check );
			check.setChecked( item.kept );
			check.setOnClickListener( new View.OnClickListener( )
			{
				@Override
				public void onClick( View v )
				{
					item.kept = check.isChecked( );
				}
			} );
			return view;
		}
	}
}
