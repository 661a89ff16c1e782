package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import android.content.Context;
import android.view.View;

import com.kingstudio.purify.R;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.kingmaster.baseui.dialog.LoadingDialog;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.res.StringResources;

/**
 * Guide shown from outside the app: one button switches to the recommended (whitelisted)
 * notification style; a tap outside the panel closes the guide.
 */
public class NotifyCenterOuterGuidePage extends NotifyCenterBaseView implements View.OnClickListener
{
	private LoadingDialog progressDialog;

	public NotifyCenterOuterGuidePage( Context context )
	{
		super( context );
	}

	@Override
	protected View createContentView()
	{
		View view = getInflater().inflate( R.layout.notify_bar_guide_outer, null );
		view.setOnClickListener( this );
		view.findViewById( R.id.nofify_bar_guide_outer_main ).setOnClickListener( this );
		view.findViewById( R.id.nofify_bar_guide_outer_btn ).setOnClickListener( this );
		return view;
	}

	@Override
	public void onClick( View view )
	{
		if ( view.getId() == R.id.nofify_bar_guide_outer_main )
			return;
		if ( view.getId() == R.id.nofify_bar_guide_outer_btn )
		{
			startToggle( true );
		}
		else
		{
			NotifySettings.setGuideShown( false );
			getActivity().finish();
		}
	}

	@Override
	protected void showSuccess()
	{
		getRootView().setVisibility( View.INVISIBLE );
		if ( progressDialog == null )
			progressDialog = new LoadingDialog( getContext() );
		progressDialog.show();
	}

	@Override
	protected void showResult( Object result )
	{
		boolean switched = ( ( Boolean ) result ).booleanValue();
		if ( switched && SettingsStore.getInstance().isNotifyCenterEnabled() )
			NotifySettings.incrementShowCount( false );
		ToastUtil.show( getString( ( long ) ( switched ? StringResources.notify_bar_full_screen_open_success
				: StringResources.notify_bar_full_screen_open_failed ) ) );
		if ( progressDialog != null && progressDialog.isShowing() )
			progressDialog.dismiss();
		getActivity().finish();
	}
}
