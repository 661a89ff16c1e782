/*
 * Background loader for the white-list rows. For each package from
 * ProcessCleanHelper.getCleanPackages it looks up the ApplicationInfo and builds a WhiteListItem
 * with the app label and a system-app flag. It then sorts the rows and posts them to the page's
 * handler as message 1, which WhiteListPage.handleMessage passes to the adapter.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.pm.ApplicationInfo;
import android.os.Message;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadAppsThread extends ManagedThread
{
    final WhiteListPage page;

    LoadAppsThread( WhiteListPage page )
    {
        this.page = page;
    }

    @Override
    public void run()
    {
        List result = new ArrayList();
        try
        {
            for (String packageName : (List<String>) ProcessCleanHelper.getCleanPackages()){
                try
                {
                ApplicationInfo appInfo = SafePackageManager.getInstance().getApplicationInfo(packageName, 0);
                CharSequence label = appInfo.loadLabel(SafePackageManager.getInstance());
                WhiteListItem item = new WhiteListItem(packageName, label == null ? "" : label.toString());
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM; the adapter uses this flag to
                // show the overlay badge.
                item.isSystem = (appInfo.flags & 1) != 0;
                result.add(item);
                }
                catch( Exception e )
                {
                }
            }
            Collections.sort(result);
        }
        catch( Throwable throwable )
        {
        }
        // The message is sent even after a Throwable, so the page always gets a list, possibly
        // partial or empty, and can switch to its empty view.
        Message msg = page.getHandler().obtainMessage( 1 );
        msg.obj = result;
        msg.sendToTarget();
    }
}
