/*
 * Concrete settings page. Search opens a new CitySearchView through MainPageManager, closing goes
 * through the manager, and the settings-closed event is forwarded to an optional
 * CitySettingListener. Every page start reloads the saved cities. Unregistering drops the listener
 * and hides any loading dialog.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.util.AttributeSet;

import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

public class CitySettingView extends CitySettingBase implements
		MainPageListener {

	private CitySettingListener listener;

	public CitySettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CitySettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CitySettingView(Context context) {
		super(context);
	}

	@Override
	public void showSearch() {
		// A fresh search view is built on every call and shown through the page manager.
		CitySearchView csv = new CitySearchView(super.getContext());
		MainPageManager.getInstance().showPage(csv, false);
	}

	public void setCitySettingViewListener(CitySettingListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSettingsClosed() {
		// With no listener set, for example after unregisterListener, closing is not reported to
		// anyone.
		if (listener != null) {
			listener.onClosed();
		}
	}

	@Override
	public void closePage() {
		MainPageManager.getInstance().closeCurrentPage();
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onPageStart() {
		super.refreshCities();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void unregisterListener() {
		setCitySettingViewListener(null);
		super.dismissDialog();
	}

}
