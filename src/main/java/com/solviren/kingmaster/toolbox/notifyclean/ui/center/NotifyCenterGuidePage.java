/*
 * Shows the inner guide for choosing the notification-center style and runs the switch through the
 * base class's toggle task. Tapping a choice calls startToggle. Message 1 reaches showSuccess,
 * which hides the page behind a loading dialog. Message 2 reaches showResult, which reports stats
 * and may retry a failed enable; otherwise it shows a toast, refreshes the radio icons, dismisses
 * the dialog and finishes the activity. While resumed, the page listens through a
 * DialogReceiverManager for dialog-close and home-press events that can mark the guide as shown.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.kingmaster.baseui.dialog.LoadingDialog;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.receiver.DialogListener;
import com.solviren.masterlib.notifyclean.receiver.DialogReceiverManager;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.res.DrawableResources;
import com.solviren.res.IdResources;
import com.solviren.res.LayoutResources;
import com.solviren.res.StringResources;

public class NotifyCenterGuidePage extends NotifyCenterBaseView
	implements DialogListener
{

	private ImageView defaultIcon;
	private LoadingDialog progressDialog;
	private ImageView recommendIcon;
	/**
	 * Registered in onResume and unregistered in onPause; it delivers onDialogClosed and
	 * onHomePressed to this page.
	 */
	private DialogReceiverManager styleHelper;

	public NotifyCenterGuidePage( Context context )
	{
		super( context );
		styleHelper = new DialogReceiverManager( getContext() );
	}

	@Override
	protected View createContentView()
	{
		View view = getInflater().inflate( LayoutResources.notify_bar_guide_inside, null );
		recommendIcon = ( ImageView ) view.findViewById( IdResources.notify_bar_inside_guide_choise_recommend );
		defaultIcon = ( ImageView ) view.findViewById( IdResources.notify_bar_inside_guide_choise_default );
		GuideClickListener listener = new GuideClickListener( this );
		// The root and all three inner views share one listener, which tells them apart by view
		// id.
		view.setOnClickListener( listener );
		view.findViewById( IdResources.nofify_bar_guide_inside_main ).setOnClickListener( listener );
		view.findViewById( IdResources.notify_bar_inside_guide_choise_recommend_layout ).setOnClickListener( listener );
		view.findViewById( IdResources.notify_bar_inside_guide_choise_default_layout ).setOnClickListener( listener );
		refreshChoice();
		return view;
	}

	private void refreshChoice()
	{
		// The recommended choice is checked only when getShowCount() is 0 and the center is
		// enabled. For example, a count of 1 with the center enabled still checks the default
		// choice.
		if ( NotifySettings.getShowCount() == 0 && SettingsStore.getInstance().isNotifyCenterEnabled() )
		{
			recommendIcon.setImageResource( DrawableResources.radio_checked_common );
			defaultIcon.setImageResource( DrawableResources.radio_unchecked_common );
		}
		else
		{
			recommendIcon.setImageResource( DrawableResources.radio_unchecked_common );
			defaultIcon.setImageResource( DrawableResources.radio_checked_common );
		}
	}

	private void showProgress( boolean show )
	{
		if ( show )
		{
			// The dialog is created once, on first use, and then reused. Hiding does nothing when
			// the dialog was never created or is not showing.
			if ( progressDialog == null )
				progressDialog = new LoadingDialog( getContext() );
			progressDialog.show();
		}
		else if ( progressDialog != null && progressDialog.isShowing() )
			progressDialog.dismiss();
	}

	@Override
	protected void setData( Object result )
	{

	}

	@Override
	protected void showSuccess()
	{
		// Runs on message 1, before the switch work. The page is hidden and a loading dialog
		// shown, and the four flags are cleared up front.
		getRootView().setVisibility( android.view.View.INVISIBLE );
		showProgress( true );

		NotifySettings.setCleanReminderEnabled( false );
		NotifySettings.setCleanEnabled( false );
		NotifySettings.setGuideShown( false );
		NotifySettings.setNotifyEnabled( false );
	}

	@Override
	protected void showResult( Object result )
	{
		// result is the Boolean clean flag from NotifyToggleTask; it is false when the toggle
		// threw before assigning it.
		boolean success = ( ( Boolean ) result ).booleanValue();
		// At most one of these three stat branches fires. manual_open is checked before
		// guide_inside, and a guide_inside launch with the center disabled reports nothing.
		if ( getActivity().getIntent() != null && getActivity().getIntent().hasExtra( "login_activity_notify_manual_open" ) && SettingsStore.getInstance().isNotifyCenterEnabled() )
			StatsReporter.report( 180280 );
		else
		if ( getActivity().getIntent() != null && getActivity().getIntent().hasExtra( "login_activity_notify_manual_open" ) && !SettingsStore.getInstance().isNotifyCenterEnabled() )
			StatsReporter.report( 180279 );
		else
		if ( getActivity().getIntent() != null && getActivity().getIntent().hasExtra( "login_activity_notify_guide_inside" ) && SettingsStore.getInstance().isNotifyCenterEnabled() )
		{
			StatsReporter.report( 180274 );
			if ( success )
				StatsReporter.report( 180275 );
		}
		String message;
		if ( success )
		{
			// Manual opens get the style-switch text; every other launch gets the full-screen
			// text.
			if ( getActivity().getIntent() != null && getActivity().getIntent().hasExtra( "login_activity_notify_manual_open" ) )
				message = getString( ( long ) StringResources.notify_style_switch_success );
			else
				message = getString( ( long ) StringResources.notify_bar_full_screen_open_success );
			if ( SettingsStore.getInstance().isNotifyCenterEnabled() )
			{
				NotifySettings.incrementShowCount( false );
				NotifyCleanClient.getInstance().isAutoCleanEnabled();
			}
		}
		else
		{
			// Enable failures retry automatically. While getShowCount() is below 2 and the center
			// is enabled, incrementShowCount(true) is called and the toggle restarts. The method
			// then returns before any toast or finish, leaving the dialog up.
			if ( NotifySettings.getShowCount() < 2 && SettingsStore.getInstance().isNotifyCenterEnabled() )
			{
				NotifySettings.incrementShowCount( true );
				startToggle( true );
				return;
			}
			// From a count of 2 upward, the guide is re-enabled and the stronger failure text is
			// used. For example, a count of 1 with the center disabled falls through to the plain
			// failure text.
			if ( NotifySettings.getShowCount() >= 2 )
			{
				message = getString( ( long ) StringResources.notify_center_style_swtich_failed );
				NotifySettings.setGuideEnabled( true );
			}
			else
			{
				message = getString( ( long ) StringResources.notify_style_switch_fail );
			}
			// On a non-retried failure with the center enabled, the count is incremented once the
			// message has been chosen.
			if ( SettingsStore.getInstance().isNotifyCenterEnabled() )
				NotifySettings.incrementShowCount( true );
		}
		ToastUtil.show( message );
		refreshChoice();
		showProgress( false );
		getActivity().finish();
	}

	@Override
	public void onDialogClosed()
	{
		// Both receiver callbacks mark the guide as shown only when canShowReminder allows it.
		if ( NotifySettings.canShowReminder() )
			NotifySettings.setGuideShown( true );
	}

	@Override
	public void onHomePressed()
	{
		if ( NotifySettings.canShowReminder() )
			NotifySettings.setGuideShown( true );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The listener is attached here and cleared in onPause, so callbacks are wired only
		// between onResume and onPause.
		styleHelper.setListener( this );
		styleHelper.register();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		styleHelper.setListener( null );
		styleHelper.unregister();
	}

	@Override
	protected boolean onBackPressed()
	{
		// Back clears the shown flag before the default back handling runs.
		NotifySettings.setGuideShown( false );
		return super.onBackPressed();
	}
}
