/*
 * Builds the notification-center guide page. It reports which guide extra launched it and resets
 * the notification settings flags. It then returns the outer guide page when the
 * login_activity_notify_guide_outer extra is present, and NotifyCenterGuidePage otherwise.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import android.content.Intent;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;

public class NotifyCenterGuideActivity extends BaseActivity
{

	@Override
	public BasePage createPage()
	{
		if ( !PackageFlags.isMainPackage )
			finish();

		handleGuideIntent();

		NotifyCenterBaseView page;

		//关闭消息中心功能
		NotifySettings.setNotifyEnabled( false );
		NotifySettings.setCleanEnabled( false );
		NotifySettings.setGuideShown( false );
		NotifySettings.incrementShowCount( false );

		// Only the outer guide path also turns off the clean reminder before its page is created.
		if ( getIntent() != null && getIntent().hasExtra( "login_activity_notify_guide_outer" ) )
		{
			NotifySettings.setCleanReminderEnabled( false );
			page = new NotifyCenterOuterGuidePage( this );
		}
		else
		{
			page = new NotifyCenterGuidePage( this );
		}

		return page;
	}

	private void handleGuideIntent()
	{
		Intent intent = getIntent();

		if ( intent != null )
		{
			// If both extras are present, only the inside stat is reported.
			if ( intent.hasExtra( "login_activity_notify_guide_inside" ) )
			{
				StatsReporter.report( 180273 );
			}
			else if ( intent.hasExtra( "login_activity_notify_guide_outer" ) )
			{
				StatsReporter.report( 180276 );
			}
		}
	}
}
