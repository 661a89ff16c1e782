/*
 * Hosts the screen that turns on notification cleaning and then sends the user on to another
 * screen. The constructor reads three values once: the accessibility setting, the entrance flag
 * and the requested open type from the launching intent. A tap on the open button starts
 * openThread or cleanThread, and results reach handleMessage through the MSG_ constants.
 * handleMessage switches the views between the progress, success and failure states. On success or
 * MSG_START_APP it leaves through openNotifySetting or openTargetPage and finishes the activity.
 * While cleanThread runs, the title-bar back button and the hardware back key are both ignored.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.main.FrameworkController;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.cricularprogress.CircularProgressView;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.ui.AccessNotifySettingActivity;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindow;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.res.DrawableResources;
import com.solviren.res.IdResources;
import com.solviren.res.LayoutResources;
import com.solviren.res.StringResources;

public class NotifyCleanOpenPage extends BasePage
{
	/**
	 * Private because only this class posts it, as the delayed follow-up to MSG_OPEN_SUCCEED.
	 */
	private static final int MSG_GO_NOTIFY_SETTING = 3;

	/**
	 * Package-private so other classes in this package can post these codes to the page handler;
	 * MSG_OPEN_FAILED carries its failure code in arg1, which is formatted into the toast.
	 */
	static final int MSG_OPEN_FAILED = 2;
	static final int MSG_OPEN_SUCCEED = 1;
	static final int MSG_SHOW_ACCESS_WIZARD = 5;
	static final int MSG_START_APP = 4;
	CircularProgressView progressView;
	TextView noteText;
	Button openButton;
	TextView openText;
	FloatWindow accessTask;
	/**
	 * Chooses the destination in openTargetPage: 1 opens a settings screen, 2 (the default when
	 * the intent lacks the extra) opens the main activity, and any other value opens nothing.
	 */
	private int openType = 2;
	boolean accessEnabled = false;// 无障碍状态
	/**
	 * Set only when MSG_SHOW_ACCESS_WIZARD arms the 30-second timeout, and may be null when
	 * MSG_START_APP arrives.
	 */
	private FrameworkController timeoutTimer;
	/**
	 * True only outside the main package and while the Access21 setting is on; it gates
	 * startNotifyEntranceTask.
	 */
	private boolean notifyEntrance = false;

	public NotifyCleanOpenPage( Context context )
	{
		super( context );

		// Read once here. It drives both createRootCheckCallback and needsAccessSetup, so later changes
		// to the setting are not picked up by this page.
		accessEnabled = AccessSettings.isAccess15Enabled( getContext() );

		notifyEntrance = !PackageFlags.isMainPackage && AccessSettings.isAccess21Enabled( KApplication.getAppContext() );

		Intent intent = getActivity().getIntent();
		if ( intent != null )
		{
			openType = intent.getIntExtra( "action_open_type", 2 );

			if ( intent.getIntExtra( "statics_enter_type", 0 ) == 3 )
			{
				FastReportManager.reportActionData( 382209 );
			}
		}

		Logger.log( "km_m_notifyclean_NotifyCleanOpenPage", "mType = " + openType );
	}

	@Override
	protected TitleBarConfig createTitleBar()
	{
		PageTitleBar bar = new PageTitleBar( getContext(), getString( ( long ) StringResources.setting_pure_notification ) );
		// Back taps in the title bar go through OpenPageCloseListener, which ignores them while
		// cleanThread is running.
		bar.setBackClickListener( new OpenPageCloseListener( this ) );

		return bar;
	}

	@Override
	protected View createContentView()
	{
		View contentView = getInflater().inflate( LayoutResources.notify_clean_open_page, null );

		progressView = ( CircularProgressView ) contentView.findViewById( IdResources.progress_view );
		noteText = ( TextView ) contentView.findViewById( IdResources.note_text );

		openButton = ( Button ) contentView.findViewById( IdResources.open_button );
		openText = ( TextView ) contentView.findViewById( IdResources.open_text );

		openButton.setOnClickListener( new OpenPageActionListener( this ) );

		return contentView;
	}

	@Override
	protected void setData( Object result )
	{
	}

	@Override
	protected RootCheckCallback createRootCheckCallback()
	{
		// Returns null when accessibility is already enabled. This must stay consistent with
		// needsAccessSetup, which reads the same constructor snapshot.
		return accessEnabled ? null : new AccessSetupCallback( this, this );
	}

	// 启动通知入口任务
	final void startNotifyEntranceTask()
	{
		if ( notifyEntrance )
			AppContextHolder.startTask( "NotifyEntranceTask", NotifyEntranceCard.class, null );
	}

	// 打开对应设置页
	final void openTargetPage()
	{
		Intent intent = null;
		switch ( openType )
		{
			// The main package opens AccessNotifySettingActivity. Other packages open
			// NotifyCleanSettingActivity with action_type 1, the same extra that openNotifySetting
			// adds outside the main package.
			case 1:

				if ( PackageFlags.isMainPackage )
				{
					intent = new Intent( KApplication.getAppContext(), AccessNotifySettingActivity.class );
				}
				else
				{
					intent = new Intent( KApplication.getAppContext(), NotifyCleanSettingActivity.class );
					intent.putExtra( "action_type", 1 );
				}

				break;
			case 2:

				// The target is named by a string, so a wrong name shows up only when
				// startActivity fails at run time.
				intent = new Intent();
				intent.setClassName( KApplication.getAppContext(), "com.solviren.master.main.ui.KmMainActivity" );

				break;
			default:
				break;
		}

		if ( intent != null )
		{
			// NEW_TASK is required because the launch uses the application context rather than an
			// Activity. CLEAR_TOP brings an existing instance of the target forward and clears the
			// activities above it.
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
			KApplication.getAppContext().startActivity( intent );
		}
	}

	// 开启设置引导
	private void startAccessWizard()
	{
		FastReportManager.reportActionData( PackageFlags.isMainPackage ? 180310 : 382045 );

		// ======后台检测无障碍是否开启==========

		if ( !AccessibilityController.getInstance().isAccessRunning() )
		{
			// 无障碍功能未开启
			Intent intent = new Intent();
			intent.putExtra( "action_type", 0 );
			intent.setClassName( getContext(), "com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardActivity" );
			intent.putExtra( "OPEN_NOTIFY_SETTING", true );
			getContext().startActivity( intent );
		}
		else
		{
			// 已经开启
			new NotifyEnableTask( this, AccessCustomSingleTask.TaskType.TYPE_NOTIFICATION_ENABLE ).execute( null );
		}
	}

	@Override
	public boolean needsAccessSetup()
	{
		// Mirrors createRootCheckCallback, because both read the same accessEnabled value.
		return !accessEnabled;
	}

	final void runInitTask()
	{
		BackgroundRunner.post( new InitTask( this ) );
	}

	/**
	 * Package-private so the click and close listeners can start or poll these threads;
	 * cleanThread.isRunning() is what blocks closing the page.
	 */
	ManagedThread cleanThread = new CleanThread( this );
	ManagedThread openThread = new OpenThread( this );

	final void runDelayedTask()
	{
		BackgroundRunner.postDelayed( new DelayedTask( this ), 500L );
	}

	@Override
	protected void handleMessage( Message msg )
	{
		super.handleMessage( msg );

		switch ( msg.what )
		{
			// The open button comes back relabelled as a retry, so tapping it runs
			// OpenPageActionListener again.
			case MSG_OPEN_FAILED:

				// 展示开启失败
				ToastUtil.show( formatString( StringResources.setting_pure_notification_open_failed, msg.arg1 ) );
				openText.setVisibility( View.INVISIBLE );
				progressView.setVisibility( View.INVISIBLE );

				// setCompoundDrawables draws a drawable only within its bounds, so setBounds must
				// come first or the icon does not appear.
				Drawable bmp = getDrawable( DrawableResources.failure_ad_start );
				bmp.setBounds( 0, 0, bmp.getMinimumWidth(), bmp.getMinimumHeight() );
				noteText.setCompoundDrawables( null, bmp, null, null );
				noteText.setText( Html.fromHtml( getString( ( long ) StringResources.notification_open_failed ) ) );
				noteText.setVisibility( View.VISIBLE );

				openButton.setText( getString( ( long ) StringResources.notification_open_try_again ) );
				openButton.setVisibility( View.VISIBLE );

				break;
			case MSG_OPEN_SUCCEED:

				// 展示开启完成
				progressView.setVisibility( View.INVISIBLE );
				openText.setVisibility( View.INVISIBLE );

				Drawable drawable = getDrawable( DrawableResources.succeful_ad_start );
				drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
				noteText.setCompoundDrawables( null, drawable, null, null );
				noteText.setText( Html.fromHtml( getString( ( long ) StringResources.notification_open_success ) ) );
				noteText.setVisibility( View.VISIBLE );

				// The manager is enabled only on this success path. The delayed
				// MSG_GO_NOTIFY_SETTING that follows keeps the success state on screen for a
				// second before openNotifySetting leaves the page.
				NotifyCleanManager.getInstance().setEnabled( true );

				// 一秒后打开设置页
				getHandler().sendEmptyMessageDelayed( MSG_GO_NOTIFY_SETTING, 1000L );
				break;
			case MSG_START_APP:

				// Cancels the timeout armed by MSG_SHOW_ACCESS_WIZARD; it is null if the wizard
				// was never shown.
				if ( timeoutTimer != null )
					timeoutTimer.cancelTimeout();

				// With open type 1 the page stays open and launches nothing until the notification
				// listener is enabled, and each later MSG_START_APP runs the check again. Every
				// other type launches and finishes.
				if ( openType == 1 )
				{
					if ( !NotifyServiceUtils.isListenerEnabled() )
						break;
				}

				openTargetPage();
				getActivity().finish();
				break;
			case MSG_GO_NOTIFY_SETTING:

				openNotifySetting();

				break;
			case MSG_SHOW_ACCESS_WIZARD:

				// 30秒超时
				timeoutTimer = FrameworkController.getInstance();
				if ( timeoutTimer != null )
					timeoutTimer.startTimeout( 30000L );
				startAccessWizard();

				break;
		}
	}

	public void openNotifySetting()
	{
		// Unlike openTargetPage, this starts the activity from the page context without extra
		// flags, then finishes the current activity.
		Intent intent = new Intent();
		intent.setClass( getContext(), NotifyCleanSettingActivity.class );

		if ( !PackageFlags.isMainPackage )
			intent.putExtra( "action_type", 1 );

		getContext().startActivity( intent );
		getActivity().finish();
	}

	// 拦截后退键逻辑
	@Override
	protected boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Key code 4 is KEYCODE_BACK. Returning true consumes it while cleanThread is running,
		// which matches OpenPageCloseListener.
		if ( keyCode == 4 )
		{
			if ( cleanThread.isRunning() )
				return true;
		}
		return super.onKeyDown( keyCode, event );
	}
}
