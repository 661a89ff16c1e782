package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;
import com.solviren.kingmaster.toolbox.processwall.report.ProcessWallReporter;
import com.solviren.kingmaster.toolbox.processwall.report.PwReportCleanSettingEntity;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the installed apps that are not on the clean white list; a tap adds the app, reports
 * the change and goes back to the list.
 */
class CleanListPage extends BasePage implements AdapterView.OnItemClickListener
{
    private final List<WhiteListItem> items = new ArrayList<WhiteListItem>();

    CleanListPage( Context context )
    {
        super( context );
    }

    @Override
    protected TitleBarConfig createTitleBar()
    {
        return new PageTitleBar( getContext(), getString( R.string.procwall_clean_list_title ) );
    }

    @Override
    protected View createContentView()
    {
        List kept = ProcessCleanHelper.getCleanPackages();
        List<String> labels = new ArrayList<String>();
        for( ApplicationInfo info : getContext().getPackageManager().getInstalledApplications( 0 ) )
        {
            if( kept.contains( info.packageName ) || info.packageName.equals( getContext().getPackageName() ) )
                continue;
            CharSequence label = info.loadLabel( getContext().getPackageManager() );
            WhiteListItem item = new WhiteListItem( info.packageName, label == null ? info.packageName : label.toString() );
            item.isSystem = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            items.add( item );
        }
        Collections.sort( items );
        for( WhiteListItem item : items )
            labels.add( item.label );
        ListView listView = new ListView( getContext() );
        listView.setAdapter( new ArrayAdapter<String>( getContext(), android.R.layout.simple_list_item_1, labels ) );
        listView.setOnItemClickListener( this );
        return listView;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        WhiteListItem item = items.get( position );
        ProcessCleanHelper.addPackage( item.packageName );
        PwReportCleanSettingEntity entity = new PwReportCleanSettingEntity( item.packageName, true );
        entity.buildIn = item.isSystem;
        List changes = new ArrayList();
        changes.add( entity );
        ProcessWallReporter.getInstance().addCleanSettings( changes );
        getActivity().finish();
    }
}
