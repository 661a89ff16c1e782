/*
 * Screen listing white-listed packages. Each onResume resets the pending items list and starts
 * LoadAppsThread, which posts message 1. handleMessage then toggles the subtitle and empty view
 * and hands the rows to the adapter. addPackage runs AddPackageTask on a new thread, which appends
 * a settings entity to items and reloads. On pause, any items gathered since the last resume are
 * copied and passed to ReportSettingsThread. The adapter's rows come only from the loader,
 * separate from items.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.KBaseListView;
import com.solviren.common.uilib.template.TitleBarConfig;

import java.util.ArrayList;
import java.util.List;

public class WhiteListPage extends com.solviren.common.uilib.template.BasePage
{
    
    /**
     * Created lazily by showLoading and dismissed once a load result arrives.
     */
    private com.solviren.kingmaster.baseui.dialog.LoadingDialog loadingDialog = null;
    
    /**
     * Package-visible so AddPackageTask can restart the load after adding a package.
     */
    ManagedThread loadAppsThread = new LoadAppsThread( this );
    private ManagedThread addPackageThread = new ReportSettingsThread( this );
    
    private View emptyView;
    private TextView emptyTextView;
    private KBaseListView listView;
    private TextView titleView;
    private Button uninstallButton;
    private WhiteListAdapter adapter;
    /**
     * Settings entities added since the last onResume, shared with AddPackageTask and read by
     * onPause.
     */
    List items;
    
    public WhiteListPage(Context context)
    {
        super( context );
    }
    
    @Override
    public TitleBarConfig createTitleBar()
    {
        return new WhiteListTitleBar( this, getContext(), getString( com.solviren.drawable2.StringIds.procwall_clean_white_list_title ) );
    }
    
    @Override
    protected View createContentView()
    {
        View view = getLayoutInflater().inflate( com.solviren.drawable2.LayoutIds.clean_white_list_page, null );
        
        emptyView = view.findViewById( com.solviren.drawable2.ViewIds.clean_empty_view );
        emptyTextView = (TextView)emptyView.findViewById( com.solviren.drawable2.ViewIds.list_empty );
        emptyTextView.setText( getString( com.solviren.drawable2.StringIds.procwall_clean_list_empty_info ) );
        titleView = (TextView)view.findViewById( com.solviren.drawable2.ViewIds.list_title );
        titleView.setText( getString( com.solviren.drawable2.StringIds.procwall_clean_white_subtile_text ) );
        
        uninstallButton = (Button)view.findViewById( com.solviren.drawable2.ViewIds.uninstall_button );
        uninstallButton.setOnClickListener( new OpenCleanListClickListener( this ) );
        listView = (KBaseListView)view.findViewById( com.solviren.drawable2.ViewIds.list_view );
        listView.setIconLoader( getIconLoader() );
        adapter = new WhiteListAdapter( this, getContext() );
        listView.setAdapter( adapter );
        
        return view;
    }
    
    @Override
    protected void onCreate( android.os.Bundle icicle )
    {
        super.onCreate( icicle );
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // A new list each resume means a pause reports only additions made during this visible
        // period.
        items = new ArrayList();
        loadAppsThread.startThread();
    }
    
    @Override
    protected void onPause()
    {
        if( (items != null) && (items.size() > 0) )
        {
            ArrayList data = new ArrayList();
            // The copy keeps later changes to items out of what the report thread reads. The copy
            // is the single element of the argument list.
            data.add( new ArrayList( items ) );
            addPackageThread.startThread( data );
        }
        
        super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
        // items is created in onResume, so this relies on onResume having run before destruction.
        items.clear();
        super.onDestroy();
    }
    
    protected void showLoading()
    {
        if( loadingDialog == null )
        {
            loadingDialog = new com.solviren.kingmaster.baseui.dialog.LoadingDialog( getContext() );
            loadingDialog.setMessage( com.solviren.drawable2.StringIds.loading );
        }
        
        loadingDialog.show();
    }
    
    @Override
    protected void handleMessage( Message msg )
    {
        switch( msg.what )
        {
            case 1:
                // load Apps
                if( msg.obj != null )
                {
                    // An empty result hides the subtitle and shows the empty message; any rows
                    // reverse that.
                    if( ((List)msg.obj).size() == 0 )
                    {
                        titleView.setVisibility( View.INVISIBLE );
                        emptyView.setVisibility( View.VISIBLE );
                    }
                    else
                    {
                        titleView.setVisibility( View.VISIBLE );
                        emptyView.setVisibility( View.GONE );
                    }
                    setData( msg.obj );
                    
                    // The dialog exists only if showLoading was called, so the null check covers
                    // loads started without it.
                    if( loadingDialog != null )
                        loadingDialog.dismiss();
                }
                break;
        }
    }
    
    @Override
    protected void setData( Object result )
    {
        adapter.setItems( (List)result );
    }
    
    public void addPackage( String packageName, boolean isBuildIn )
    {
        // TextUtils.isEmpty also treats null as empty, so null or "" names are ignored.
        if( !TextUtils.isEmpty( packageName ) )
        {
            new Thread( new AddPackageTask( this, packageName, isBuildIn ) ).start();
        }
    }
}
