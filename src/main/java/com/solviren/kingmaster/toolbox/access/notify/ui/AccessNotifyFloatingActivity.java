package com.solviren.kingmaster.toolbox.access.notify.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The box of the notifications that the notification monitor keeps, over the current screen,
 * opened from the ongoing card. A click opens a notification and drops it from the box; the close
 * button closes the box.
 */
public class AccessNotifyFloatingActivity extends BaseActivity
{
	@Override
	public BasePage createPage( )
	{
		return new BoxPage( this );
	}

	static class BoxPage extends BasePage
	{
		private final List items = new ArrayList( );
		private ArrayAdapter adapter;
		private TextView titleText;

		BoxPage( Context context )
		{
			super( context );
		}

		@Override
		protected View createContentView( )
		{
			View view = getInflater( ).inflate( R.layout.notify_clean_box_page, null );
			titleText = ( TextView ) view.findViewById( R.id.nc_box_title );
			adapter = new ArrayAdapter( getContext( ), android.R.layout.simple_list_item_2, android.R.id.text1, items )
			{
				@Override
				public View getView( int position, View convertView, ViewGroup parent )
				{
					View row = super.getView( position, convertView, parent );
					StatusBarNotification sbn = ( StatusBarNotification ) getItem( position );
					( ( TextView ) row.findViewById( android.R.id.text1 ) ).setText( appLabel( sbn.getPackageName( ) ) );
					CharSequence title = sbn.getNotification( ).extras.getCharSequence( "android.title" );
					( ( TextView ) row.findViewById( android.R.id.text2 ) ).setText( title != null ? title : "" );
					return row;
				}
			};
			ListView list = ( ListView ) view.findViewById( R.id.nc_listview );
			list.setAdapter( adapter );
			list.setOnItemClickListener( new AdapterView.OnItemClickListener( )
			{
				@Override
				public void onItemClick( AdapterView<?> parent, View v, int position, long id )
				{
					open( ( StatusBarNotification ) items.get( position ) );
				}
			} );
			view.findViewById( R.id.nc_box_close ).setOnClickListener( new View.OnClickListener( )
			{
				@Override
				public void onClick( View v )
				{
					getActivity( ).finish( );
				}
			} );
			return view;
		}

		private String appLabel( String pkg )
		{
			PackageManager pm = getContext( ).getPackageManager( );
			try
			{
				return pm.getApplicationLabel( pm.getApplicationInfo( pkg, 0 ) ).toString( );
			}
			catch( Throwable e )
			{
				return pkg;
			}
		}

		@Override
		protected void onResume( )
		{
			super.onResume( );
			BackgroundExecutor.execute( new Runnable( )
			{
				@Override
				public void run( )
				{
					Message.obtain( getHandler( ), 0, AccessNotifyManager.getInstance( ).getNotifications( ) ).sendToTarget( );
				}
			} );
		}

		@Override
		protected void handleMessage( Message msg )
		{
			if( msg.what == 0 )
			{
				items.clear( );
				items.addAll( ( List ) msg.obj );
				adapter.notifyDataSetChanged( );
				titleText.setText( getString( R.string.notify_clean_box ) + " (" + items.size( ) + ")" );
			}
		}

		private void open( StatusBarNotification sbn )
		{
			AccessNotifyManager.getInstance( ).removeNotification( sbn );
			items.remove( sbn );
			adapter.notifyDataSetChanged( );
			PendingIntent intent = sbn.getNotification( ).contentIntent;
			try
			{
				if( intent != null )
					intent.send( );
			}
			catch( Throwable e )
			{
			}
			getActivity( ).finish( );
		}
	}
}
