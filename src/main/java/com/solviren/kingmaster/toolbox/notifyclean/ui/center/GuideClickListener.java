/*
 * Handles taps on the inner notification-center guide. Each choice row either finishes the
 * activity when its state is already active or starts a toggle toward that state.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import android.view.View;

import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.res.IdResources;

class GuideClickListener
	implements android.view.View.OnClickListener
{

	final NotifyCenterGuidePage page;

	GuideClickListener( NotifyCenterGuidePage page )
	{
		this.page = page;
	}

	@Override
	public void onClick( View view )
	{
		// Taps on the main panel are swallowed so they do not reach the closing branch below.
		if ( view.getId() == IdResources.nofify_bar_guide_inside_main )
			return;
		if ( view.getId() == IdResources.notify_bar_inside_guide_choise_recommend_layout )
		{
			if ( SettingsStore.getInstance().isNotifyCenterEnabled() )
				page.getActivity().finish();
			else
				page.startToggle( true );
		}
		else if ( view.getId() == IdResources.notify_bar_inside_guide_choise_default_layout )
		{
			if ( !SettingsStore.getInstance().isNotifyCenterEnabled() )
				page.getActivity().finish();
			else
				page.startToggle( false );
		}
		else
		{
			// Any other registered view, such as the root view outside the panel, clears the shown
			// flag and closes the guide.
			NotifySettings.setGuideShown( false );
			page.getActivity().finish();
		}
	}
}
