package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;
import com.solviren.kingmaster.toolbox.processwall.report.ProcessWallReporter;

import java.util.List;

/**
 * Hands the white-list changes of a visit (the single argument, a list of
 * PwReportCleanSettingEntity) to the process wall's reporter.
 */
class ReportSettingsThread extends ManagedThread
{
    final WhiteListPage page;

    ReportSettingsThread( WhiteListPage page )
    {
        this.page = page;
    }

    @Override
    public void run( ThreadArgs args )
    {
        ProcessWallReporter.getInstance().addCleanSettings( (List)args.getArgs().get( 0 ) );
    }
}
