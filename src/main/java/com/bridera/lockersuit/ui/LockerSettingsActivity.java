/*
 * Shows the locker settings screen: it binds the layout's rows and switches to two shared
 * listeners, fills them from stored preferences, and greys out or locks rows according to the
 * master locker switch and whether notification access is granted. onCreate builds the views only
 * when the global context exists; otherwise it posts an InitRunnable and leaves contextReady
 * false, so onResume does nothing. refreshSwitchStates runs on every resume and new intent. It
 * ends by calling loadSettingSummaries, which rewrites the period, unit and scenario texts and
 * starts a QueryWeatherThread. On destroy, while stopServiceOnExit is true, it sends a force-quit
 * action to the foreground service.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.ColorIds;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.ui.component.MessageDialog;
import com.bridera.lockersuit.utils.AppHelper;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerConfig;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.StatsReporter;

public class LockerSettingsActivity extends Activity {
	/**
	 * Cleared when onCreate finds no global context; onResume then skips refreshing, since
	 * initViews has not run and the view fields are still null.
	 */
	private boolean contextReady = true;
	/**
	 * Keeps the auto-clean intro message from being queued again on later resumes of the same
	 * instance.
	 */
	private boolean introShown = false;
	private QSwitchCheckBox autoClearNoticeSwitch;
	private View autoClearNoticeMask;
	private LinearLayout whiteListLayout;
	private RelativeLayout whiteListClickLayout;
	private TextView whiteListArrow;
	private RelativeLayout versionClickLayout;
	private View autoAccSettingView;

	RelativeLayout autoClearMsgLayout;
	View alertCoinView;
	VersionInfoPanel versionInfoPanel;
	private TextView setWhiteListTitle;

	private TextView weatherShortcutTitle;
	private RelativeLayout weatherShortcutLayout;
	Handler mainHandler = new SettingsHandler(this);

	private ImageView backButton;
	TextView cityNameView;
	private TextView tempUnitView;
	private QSwitchCheckBox lockerSwitch;
	private View scenarioView;
	private TextView scenarioContent;
	private TextView scenarioTitle;
	private TextView lightTitle;
	/**
	 * Checked in onDestroy; while true, destroying the screen sends the force-quit action to the
	 * foreground service.
	 */
	boolean stopServiceOnExit = true;
	AppHelper appHelper;
	WeatherLoader weatherLoader;
	Dialog scenarioDialog;
	Dialog minWidthDialog;

	View timerSelectArea;

	/**
	 * Grey used for the titles of disabled rows, in place of the theme's item title color.
	 */
	private final static int DISABLED_COLOR = Color.parseColor("#959ead");
	TextView reminderTitle;
	private TextView noticeLightPeriod;
	MessageDialog generateShortcutDialog;
	Dialog toneDialog;
	private TextView accClearUnlockTitle;
	private TextView msgWhiteListLabel;
	private TextView autoCleanBtnTitle;
	private QSwitchCheckBox autoBtnSwitch;
	private View cityInfoView;
	private TextView cityTitle;
	private TextView temperatureTitle;
	private View unlockerToneView;
	private View tempFormatView;
	private QSwitchCheckBox autoAccSwitch;
	private QSwitchCheckBox toneSwitch;
	private QSwitchCheckBox noticeLightSwitch;
	private View noticeLightMask;
	private View noticeWhiteListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the global context no views are built here; the posted InitRunnable runs later
		// on the main thread.
		if (GlobalConfig.getContext() == null) {
			contextReady = false;
			mainHandler.post(new InitRunnable(this));
		} else {
			LockerSettingsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			this.weatherLoader = DataLoaderFactory.create(this);
			// Must come before setContentView, which initViews calls, because requesting a window
			// feature after content is set throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			appHelper = new AppHelper();
			initViews();
			StatsReporter.report(397517, null, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only when the views were built in onCreate; otherwise refreshSwitchStates would
		// touch null fields.
		if (contextReady) {
			refreshSwitchStates();
			Intent intent = getIntent();
			if (intent != null) {
				// Message 101 reaches the handler one second later; the extra stays on the intent,
				// so introShown is what stops it being queued again on each resume.
				if (intent.getBooleanExtra("ACTION_AUTO_CLEAN_INTRO", false) && !introShown) {
					mainHandler.sendEmptyMessageDelayed(101, 1000l);
					introShown = true;
				}
			}
		}
	}

	/**
	 * Notice titles need both the master switch and notification access to get the normal color,
	 * while the rest depend only on enable. For example, enable true and noticeOn false gives grey
	 * notice titles but normal city, temperature, scenario and white list titles.
	 */
	private void applyTextColors(boolean enable, boolean noticeOn) {
		int normalColor = enable ? getResources().getColor(ColorIds.item_title_color) : DISABLED_COLOR;
		int noticeColor = enable ? (noticeOn ? getResources().getColor(ColorIds.item_title_color) : DISABLED_COLOR)
				: DISABLED_COLOR;
		lightTitle.setTextColor(noticeColor);
		reminderTitle.setTextColor(noticeColor);
		accClearUnlockTitle.setTextColor(noticeColor);
		msgWhiteListLabel.setTextColor(noticeColor);

		cityTitle.setTextColor(normalColor);
		temperatureTitle.setTextColor(normalColor);
		autoCleanBtnTitle.setTextColor(normalColor);
		scenarioTitle.setTextColor(normalColor);
		setWhiteListTitle.setTextColor(normalColor);
		weatherShortcutTitle.setTextColor(normalColor);
	}

	@Override
	protected void onDestroy() {
		// The quit is requested by delivering an intent with this action to the service, not by
		// stopService.
		if (stopServiceOnExit) {
			Intent stopIntent = new Intent(this, LockerForegroundService.class);
			stopIntent.setAction("com.bridera.lockersuit.bg.FOREGROUND_FORCE_QUIT");
			startService(stopIntent);
		}
		super.onDestroy();
	}

	private void loadSettingSummaries() {
		// Hours and minutes are stored separately; the defaults give a period of 06:00 - 23:00.
		int fromHour = PrefsHelper.getInstance().getInt("from_hour", 6);
		int fromMinute = PrefsHelper.getInstance().getInt("from_minute", 0);

		int toHour = PrefsHelper.getInstance().getInt("to_hour", 23);
		int toMinute = PrefsHelper.getInstance().getInt("to_minute", 0);

		// Each part below 10 gets a leading zero, so a stored 7:5 to 22:30 renders as 07:05 -
		// 22:30.
		String fhourAppendix = fromHour < 10 ? "0" : "";
		String tohourAppendix = toHour < 10 ? "0" : "";

		String fminuteAppendix = fromMinute < 10 ? "0" : "";
		String tominuteAppendix = toMinute < 10 ? "0" : "";
		noticeLightPeriod.setText(fhourAppendix + fromHour + ":" + fminuteAppendix + fromMinute + " - "
				+ tohourAppendix + toHour + ":" + tominuteAppendix + toMinute);

		// Any stored value other than centi, including an unknown one, shows the Fahrenheit label.
		String tempUnit = PrefsHelper.getInstance().getString("temperature_unit", "centi");
		if ("centi".equals(tempUnit)) {
			tempUnitView.setText(getResources().getString(StringIds.centi_grade));
		} else {
			tempUnitView.setText(getResources().getString(StringIds.fahren_grade));
		}
		// A new thread starts on every refresh, so each resume or new intent starts another
		// QueryWeatherThread.
		QueryWeatherThread weatherThread = new QueryWeatherThread(this);
		weatherThread.start();
		LockerLog.debug("LockerSetting", "defValue: " + PreferenceHelper.isAllTimeScenario());
		if (PreferenceHelper.isAllTimeScenario()) {
			scenarioContent.setText(getResources().getString(StringIds.scenario_all_the_time));
		} else {
			scenarioContent.setText(getResources().getString(StringIds.scenario_only_charge));
		}
	}

	/**
	 * The shared listeners are field initializers, so they already exist when onCreate reaches
	 * here, even though they are declared at the end of the class.
	 */
	private void initViews() {
		setContentView(LayoutIds.settings_layout);
		backButton = (ImageView) findViewById(ViewIds.locker_title_bar_back);
		TextView titleBarText = (TextView) findViewById(ViewIds.locker_title_bar_title);
		titleBarText.setText(StringIds.settings);
		backButton.setOnClickListener(this.clickListener);
		lockerSwitch = (QSwitchCheckBox) findViewById(ViewIds.locker_switch);
		lockerSwitch.setOnCheckedChangeListener(this.checkedListener);
		scenarioView = findViewById(ViewIds.scenario);
		scenarioContent = (TextView) findViewById(ViewIds.scenario_content);
		scenarioTitle = (TextView) findViewById(ViewIds.scenario_title);
		scenarioView.setOnClickListener(this.clickListener);
		// Dialogs are built once here with their dismiss listeners and then reused.
		scenarioDialog = new ScenarioDialog(this);
		scenarioDialog.setOnDismissListener(new ScenarioDismissListener(this));
		alertCoinView = findViewById(ViewIds.alert_coin);
		// The coin alert appears only if it is enabled, not yet read, and the scenario is not
		// all-time; otherwise it keeps its layout visibility.
		if (LockerConfig.getInstance(this).isCoinAlertEnabled() && !LockerConfig.getInstance(this).isCoinAlertRead()
				&& !PreferenceHelper.isAllTimeScenario()) {
			alertCoinView.setVisibility(View.VISIBLE);
		}

		autoBtnSwitch = (QSwitchCheckBox) findViewById(ViewIds.locker_auto_btn_switch);
		autoBtnSwitch.setOnCheckedChangeListener(this.checkedListener);

		cityInfoView = findViewById(ViewIds.city_info);
		cityInfoView.setOnClickListener(this.clickListener);
		cityTitle = (TextView) findViewById(ViewIds.city_title);
		cityNameView = (TextView) findViewById(ViewIds.city_name);
		cityNameView.setCompoundDrawablePadding(CommonUtils.dpToPx(this, 5));
		tempFormatView = findViewById(ViewIds.temp_format);
		tempFormatView.setOnClickListener(this.clickListener);
		temperatureTitle = (TextView) findViewById(ViewIds.temp_title);
		tempUnitView = (TextView) findViewById(ViewIds.temp_unit);
		tempUnitView.setCompoundDrawablePadding(CommonUtils.dpToPx(this, 5));
		timerSelectArea = findViewById(ViewIds.timer_select_area);
		timerSelectArea.setOnClickListener(this.clickListener);
		noticeLightPeriod = (TextView) findViewById(ViewIds.notice_light_period);
		lightTitle = (TextView) findViewById(ViewIds.light_title);
		reminderTitle = (TextView) findViewById(ViewIds.reminder_title);
		accClearUnlockTitle = (TextView) findViewById(ViewIds.acc_clear_unlock_tile);
		msgWhiteListLabel = (TextView) findViewById(ViewIds.msg_white_list);
		noticeLightSwitch = (QSwitchCheckBox) findViewById(ViewIds.notice_light_switch);
		noticeLightMask = findViewById(ViewIds.notice_light_switch_mask);
		noticeLightSwitch.setOnCheckedChangeListener(this.checkedListener);
		autoCleanBtnTitle = (TextView) findViewById(ViewIds.locker_auto_clean_btn_title);
		noticeWhiteListView = findViewById(ViewIds.notice_white_list);
		noticeWhiteListView.setOnClickListener(this.clickListener);
		whiteListArrow = (TextView) findViewById(ViewIds.white_list_arrow);
		whiteListArrow.setCompoundDrawablePadding(CommonUtils.dpToPx(this, 5));
		autoAccSettingView = findViewById(ViewIds.auto_acc_setting);
		autoAccSettingView.setOnClickListener(this.clickListener);
		autoAccSwitch = (QSwitchCheckBox) findViewById(ViewIds.auto_acc);
		autoAccSwitch.setOnCheckedChangeListener(this.checkedListener);
		autoClearNoticeSwitch = (QSwitchCheckBox) findViewById(ViewIds.auto_clear_notice_switch);
		autoClearNoticeSwitch.setOnCheckedChangeListener(this.checkedListener);
		unlockerToneView = findViewById(ViewIds.unlocker_tone);
		unlockerToneView.setOnClickListener(this.clickListener);
		toneSwitch = (QSwitchCheckBox) findViewById(ViewIds.tone);
		toneSwitch.setOnCheckedChangeListener(this.checkedListener);
		toneSwitch.setChecked(readBooleanPref("allow_play_unlocker_tone"));
		toneDialog = new ToneDialog(this);
		toneDialog.setOnDismissListener(new ToneDismissListener(this));

		// The window feature is requested on the dialog before it is ever shown, just as the
		// activity does for itself.
		minWidthDialog = new PageScrollListener(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
		minWidthDialog.setOnDismissListener(new MinWidthDismissListener(this));
		minWidthDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		msgTitleView = findViewById(ViewIds.msg_title);
		msgLightSwitchView = findViewById(ViewIds.msg_light_switch);
		msgLightSwitchView.setOnClickListener(this.clickListener);
		autoClearMsgLayout = (RelativeLayout) findViewById(ViewIds.auto_clear_msg);
		autoClearMsgLayout.setOnClickListener(this.clickListener);

		autoClearNoticeMask = findViewById(ViewIds.auto_clear_notice_switch_mask);

		whiteListLayout = (LinearLayout) findViewById(ViewIds.setting_white_list_layout);
		whiteListClickLayout = (RelativeLayout) findViewById(ViewIds.setting_white_list_click_layout);
		whiteListClickLayout.setOnClickListener(this.clickListener);
		weatherShortcutLayout = (RelativeLayout) findViewById(ViewIds.generate_weather_shortcut_layout);
		weatherShortcutLayout.setOnClickListener(this.clickListener);
		versionClickLayout = (RelativeLayout) findViewById(ViewIds.locker_version_click_layout);
		versionClickLayout.setOnClickListener(this.clickListener);
		setWhiteListTitle = (TextView) findViewById(ViewIds.set_white_list_title);
		weatherShortcutTitle = (TextView) findViewById(ViewIds.generate_weather_shortcut_title);
		versionInfoPanel = new VersionInfoPanel(this);
		// Renders as the version label, then the SDK version and the build number in parentheses.
		versionInfoPanel.setVersionText(getString(StringIds.version_code) + ": " + GlobalConfig.getSdkVersion(this) + " ("
				+ GlobalConfig.getBuildNo(this) + ")");

		generateShortcutDialog = new MessageDialog(this);
		generateShortcutDialog.setButtonTexts(StringIds.cancel, StringIds.locker_ok);
		generateShortcutDialog.setMessage(StringIds.generate_weather_shortcut_dialog_text);
		generateShortcutDialog.setButtonListeners(null, new GenerateShortcutClickListener(this));

		// When a white list fetch listener is registered, the in-screen white list row is hidden.
		if (GlobalConfig.getFetchWhiteListListener() != null) {
			whiteListLayout.setVisibility(View.GONE);
		}

		if (GlobalConfig.isPlugin()) {
			weatherShortcutLayout.setVisibility(View.GONE);
		}
		// The master switch comes from a string value: null or empty means off, otherwise
		// Boolean.valueOf is used, so only a case-insensitive true turns it on.
		String gpAllow = PreferenceManager.getInstance().getValue("allow_locker_power");
		boolean isChecked = TextUtils.isEmpty(gpAllow) ? false : Boolean.valueOf(gpAllow);
		this.lockerSwitch.setChecked(isChecked);
		// Below API 18 the notification rows are hidden. refreshSwitchStates repeats this because
		// its branches may make the timer row visible again.
		if (Build.VERSION.SDK_INT < 18) {
			msgTitleView.setVisibility(View.GONE);
			msgLightSwitchView.setVisibility(View.GONE);
			timerSelectArea.setVisibility(View.GONE);
			autoClearMsgLayout.setVisibility(View.GONE);

			noticeWhiteListView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		refreshSwitchStates();
	}

	final void refreshSwitchStates() {
		// Notification access gates the notice rows; without it the notice light switch shows off
		// whatever its stored value.
		boolean isFilterApplied = CommonUtils.isNoticeAccessEnabled(this);

		boolean autoClearBtn = PreferenceHelper.isSwitchOn(4);
		this.autoBtnSwitch.setChecked(autoClearBtn);

		boolean allowLightScreen = isFilterApplied
				&& readBooleanPref("allow_notice_light_screen");
		noticeLightSwitch.setChecked(allowLightScreen);

		boolean allowAutoAcc = readBooleanPref("allow_auto_acc");
		autoAccSwitch.setChecked(allowAutoAcc);

		boolean clearNotice = readBooleanPref("allow_auto_clear_notice");
		autoClearNoticeSwitch.setChecked(clearNotice);

		boolean allowUnlockerTone = readBooleanPref("allow_play_unlocker_tone");
		toneSwitch.setChecked(allowUnlockerTone);

		// With the master switch on, the general rows become clickable, and the notice rows depend
		// on notification access.
		if (lockerSwitch.isChecked()) {
			autoBtnSwitch.setClickable(true);
			noticeLightSwitch.setEnabled(true);
			autoClearNoticeSwitch.setEnabled(true);
			autoBtnSwitch.setEnabled(true);

			cityInfoView.setClickable(true);
			scenarioView.setClickable(true);
			tempFormatView.setClickable(true);
			whiteListClickLayout.setClickable(true);
			weatherShortcutLayout.setClickable(true);
			applyTextColors(true, isFilterApplied);
			// The masks and the auto clear row take taps only when access is missing, so a tap
			// there goes to the mask listeners set below instead of the switch.
			autoClearMsgLayout.setClickable(!isFilterApplied);
			autoClearNoticeMask.setClickable(!isFilterApplied);
			msgLightSwitchView.setClickable(!isFilterApplied);
			noticeLightMask.setClickable(!isFilterApplied);

			noticeWhiteListView.setClickable(isFilterApplied);

			if (isFilterApplied) {
				// With access, the timer row is shown only while the light screen preference is
				// on.
				boolean allowNoticeLightScreen = readBooleanPref("allow_notice_light_screen");
				if (!allowNoticeLightScreen) {
					timerSelectArea.setEnabled(false);
					timerSelectArea.setVisibility(View.GONE);
				} else {
					timerSelectArea.setEnabled(true);
					timerSelectArea.setVisibility(View.VISIBLE);
				}
				autoClearNoticeSwitch.setClickable(true);
				noticeLightSwitch.setClickable(true);
			} else {
				timerSelectArea.setEnabled(false);
				timerSelectArea.setVisibility(View.GONE);
				// New mask listeners are attached on each refresh without access, replacing the
				// previous ones.
				noticeLightMask.setOnClickListener(new NoticeLightClickListener(this));
				autoClearNoticeMask.setOnClickListener(new AutoClearClickListener(this));
			}
		} else {
			// With the master switch off, every row is greyed and disabled and the timer row is
			// hidden, regardless of notification access.
			applyTextColors(false, false);
			noticeLightSwitch.setClickable(false);
			autoClearNoticeSwitch.setClickable(false);
			autoBtnSwitch.setClickable(false);
			noticeLightSwitch.setEnabled(false);
			autoClearNoticeSwitch.setEnabled(false);
			autoBtnSwitch.setEnabled(false);
			whiteListClickLayout.setClickable(false);
			weatherShortcutLayout.setClickable(false);

			autoClearMsgLayout.setClickable(false);
			msgLightSwitchView.setClickable(false);
			noticeLightMask.setClickable(false);
			autoClearNoticeMask.setClickable(false);
			noticeWhiteListView.setClickable(false);
			timerSelectArea.setEnabled(false);
			timerSelectArea.setVisibility(View.GONE);
			reminderTitle.setTextColor(DISABLED_COLOR);

			cityInfoView.setClickable(false);
			tempFormatView.setClickable(false);
			scenarioView.setClickable(false);
		}
		// Reapplied after the branches, since the access branch may have made the timer row
		// visible.
		if (Build.VERSION.SDK_INT < 18) {
			msgTitleView.setVisibility(View.GONE);
			msgLightSwitchView.setVisibility(View.GONE);
			timerSelectArea.setVisibility(View.GONE);
			autoClearMsgLayout.setVisibility(View.GONE);

			noticeWhiteListView.setVisibility(View.GONE);
		}
		// Summaries are refreshed last, after the switch states.
		loadSettingSummaries();
	}

	/**
	 * A missing key reads as false.
	 */
	private boolean readBooleanPref(String prefKey) {
		return PrefsHelper.getInstance().getBoolean(prefKey, false);
	}

	private View msgTitleView;
	View msgLightSwitchView;

	/**
	 * Both listeners are shared by every row and switch bound in initViews.
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);
	private CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckedListener(this);
}
