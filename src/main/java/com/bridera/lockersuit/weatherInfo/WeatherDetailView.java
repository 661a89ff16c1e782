/*
 * Weather detail page used in the main pager and on the lock screen. It drives the base class's
 * onResume and onPause from pager selection, so the base is resumed only while page 2 is selected.
 * It registers for scroll events when constructed, and unregisterListener must be called to remove
 * that registration and destroy the base. On entering the page it may add a shortcut automatically
 * on the first visit, or ask with a dialog after enough visits, keeping its progress in
 * preferences. It also opens the ad, the settings activity and the city settings page, using
 * navigation and finish listeners set by the caller.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.bg.CloudCmdProvider;
import com.bridera.lockersuit.ui.FinishListener;
import com.bridera.lockersuit.ui.LockerSettingsActivity;
import com.bridera.lockersuit.ui.component.ShortcutDialog;
import com.bridera.lockersuit.ui.mainpage.MainPageCallback;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageScrollListener;
import com.bridera.lockersuit.ui.mainpage.UnLockScene;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.WeatherTipHelper;

public class WeatherDetailView extends WeatherDetailViewBase implements MainPageScrollListener, MainPageListener {

	private CitySettingView settingView;
	private MainPageCallback navigation;
	Context context;
	private int lastState;
	ShortcutDialog shortcutDialog;

	/**
	 * Static access to the private refresh wrapper for helper classes in the package.
	 */
	static void requestRefresh(WeatherDetailView view) {
		view.superRefreshWeather();
	}

	@Override
	public void openAd() {
		// navigation must be set through setNavigation before this runs, because it is used
		// without a null check.
		navigation.onSceneSelected(UnLockScene.WEATHER_AD);
	}

	@Override
	public void openSettings() {
		if (navigation != null) {
			navigation.onSceneSelected(UnLockScene.WEATHER_SETTINGS);
		}
		// The scene is reported and the finish listener runs before the settings activity starts.
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
		if (finishListener != null) {
			finishListener.onFinish();
		}
		Intent intent = new Intent(GlobalConfig.getContext(), LockerSettingsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GlobalConfig.getContext().startActivity(intent);
	}

	@Override
	public void openCitySetting() {
		// A new settings view and SettingViewListener are built on each call, so the field always
		// holds the most recently opened page.
		settingView = new CitySettingView(getContext());
		CitySettingListener listener = new SettingViewListener(this);
		settingView.setCitySettingViewListener(listener);
		MainPageManager.getInstance().showPage(settingView, false);
	}

	public WeatherDetailView(Context context) {
		super(context);
		initView(context);
	}

	public WeatherDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public WeatherDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// The scroll listener is registered in every constructor and is removed only in
		// unregisterListener.
		MainPageManager.getInstance().registerScrollListener(this);
		this.context = context;
	}

	public void setNavigation(MainPageCallback navigation) {
		this.navigation = navigation;
	}

	public void registerPageListener() {
		MainPageManager.getInstance().registerListener(this);
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void unregisterListener() {
		super.onDestroy();
		MainPageManager.getInstance().unregisterScrollListener(this);
		if (shortcutDialog != null && shortcutDialog.isShowing()) {
			shortcutDialog.dismiss();
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onPageShown() {
	}

	@Override
	public void onPageScrolled(int pos, float offset) {
		// On page 2, alpha is |offset|^3, so offset 0.5 gives 0.125 and offset 1 gives 1.
		// Elsewhere it is 0.5 + |offset|^6, so offset 0 gives 0.5 and offset 0.5 gives 0.515625.
		float alpha = pos == 2 ? (float) Math.pow(Math.abs(offset), 3) : 0.5f + (float) Math.pow(Math.abs(offset), 6);
		setAlpha(alpha);
	}

	@Override
	public void onPageSelected(int pos) {
		// Only changes of page count: entering page 2 from another page resumes the base, and
		// leaving it pauses the base. Selecting the same page again does nothing. lastState starts
		// at 0.
		if (2 == pos && lastState != 2) {
			super.onResume();
			//插件不检测
			if (!GlobalConfig.isPlugin() && !PrefsHelper.getInstance().getBoolean("HAS_ASK_SHOURT_CUT", false)) {
				// WEATHER_DETAIL_HAS_OPEN is written true further down on every entry. So an
				// automatic shortcut can happen only on the very first entry, and only when the
				// cloud flag default_weather_shortcut is on.
				boolean isFirst = !PrefsHelper.getInstance().getBoolean("WEATHER_DETAIL_HAS_OPEN", false);
				boolean isDefaultCreateShortcut = CloudCmdProvider.getInstance().getCloudBoolean("default_weather_shortcut", false);
				if (isFirst && isDefaultCreateShortcut) {
					ScreenUtils.addShortcut(context);
				} else {
					hasActiveItem();
				}
			}
			PrefsHelper.getInstance().putBoolean("WEATHER_DETAIL_HAS_OPEN", true);
			// The tip is shown only if the helper reports it has not been shown and the manager's
			// current page is also 2.
			if (!WeatherTipHelper.getInstance(GlobalConfig.getContext()).isShown() && MainPageManager.getInstance().getCurrentPage() == 2) {
				WeatherTipHelper.getInstance(GlobalConfig.getContext()).show();
			}
		} else if (2 != pos && lastState == 2) {
			super.onPause();
		}
		lastState = pos;
	}

	private void hasActiveItem() {
		// The counter defaults to 1. The first counted entry stores 2 and the second stores 3, so
		// the third finds 3 and asks. HAS_ASK_SHOURT_CUT is set first, so the caller's check stops
		// any further asking.
		int active = PrefsHelper.getInstance().getInt("MOVE_IN_WEATHER", 1);
		if (active >= 3) {
			PrefsHelper.getInstance().putBoolean("HAS_ASK_SHOURT_CUT", true);
			// The dialog is built once and reused. Its left button has no listener, and its right
			// button uses ShortcutClickListener.
			if (shortcutDialog == null) {
				shortcutDialog = new ShortcutDialog(getContext());
				shortcutDialog.setMessage(StringIds.short_cut_message);
				shortcutDialog.setButtonTexts(StringIds.short_cut_dlg_left_text, StringIds.short_cut_dlg_right_text);
				shortcutDialog.setButtonListener(null, new ShortcutClickListener(this));
			}
			if (!shortcutDialog.isShowing()) {
				shortcutDialog.show();
			}
		} else {
			PrefsHelper.getInstance().putInt("MOVE_IN_WEATHER", active + 1);
		}
	}

	/**
	 * Wraps the base refreshWeather so the static requestRefresh can call it.
	 */
	private void superRefreshWeather() {
		super.refreshWeather();
	}

	/**
	 * Set by setData and used only by openSettings.
	 */
	private FinishListener finishListener;

	/** The weather detail of the lock screen page (LockerPageView), built ready to show. */
	public static WeatherDetailView create(Context context) {
		WeatherDetailView view = new WeatherDetailView(context);
		view.onStart();
		return view;
	}

	/** Shown by the lock screen page; the finish listener closes the lock screen when the user leaves it. */
	public void setData(WeatherInfo info, FinishListener finish) {
		// The finish listener is stored for openSettings, and the base is resumed at once,
		// whatever page the pager is on.
		finishListener = finish;
		super.onResume();
	}

	public void bind(WeatherDetailListener listener, FinishListener finish) {
		setData(listener, finish);
	}

	public void refresh() {
		superRefreshWeather();
	}

	public void resume() {
		super.onResume();
	}

	/**
	 * Does the same as unregisterListener: destroys the base, removes the scroll listener and
	 * dismisses any shortcut dialog.
	 */
	public void release() {
		unregisterListener();
	}

}
