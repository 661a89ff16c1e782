/*
 * Runnable that adds a package to the page's white list off the UI thread. It builds a settings
 * entity for the package and appends it to the page's pending items, so it is reported when the
 * page pauses. It then calls ProcessCleanHelper.removePackage and restarts the page's loader so
 * the list refreshes.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;
import com.solviren.kingmaster.toolbox.processwall.report.PwReportCleanSettingEntity;

class AddPackageTask implements Runnable
{
    final String packageName;
    final boolean buildIn;
    final WhiteListPage page;

    AddPackageTask( WhiteListPage page, String packageName, boolean buildIn )
    {
        this.page = page;
        this.packageName = packageName;
        this.buildIn = buildIn;
    }

    @Override
    public void run()
    {
        PwReportCleanSettingEntity entity = new PwReportCleanSettingEntity( packageName, false );
        entity.buildIn = buildIn;
        page.items.add( entity );
        ProcessCleanHelper.removePackage( packageName );
        // Restarting the loader is what makes the change visible, since the adapter only shows
        // what LoadAppsThread posts back.
        page.loadAppsThread.startThread();
    }
}
