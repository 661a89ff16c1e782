/*
 * Presents the main page title bar and fills its right-side popup menu.
 * AccessSettings.isAccess15Enabled chooses both the label list in getItemNames and each position's
 * action in fillItem, so the two tables must line up. Badge flags are refreshed in
 * onActivityResult and read when items are filled. Menu actions call loadContentPage, which lazily
 * creates the RateNoticeManager that handleBackKey later hides.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.common.uilib.PopupMenuItem;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.master.webview.OperationalActivity;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.main.ui.page.RateNoticeManager;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.layer.page.ActivityHost;
import com.solviren.masterlib.layer.titlebar.PopupMenuClickListener;
import com.solviren.masterlib.layer.titlebar.TitleBarPresenter;
import com.solviren.masterlib.layer.view.MainTitleBarContainer;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.settings.SettingsStore;
import com.kingstudio.purify.R;

import java.util.Arrays;
import java.util.List;

public class MainPageLayer extends TitleBarPresenter
{
	
	protected MainMenuLayer menuLayer = null;

	// 通知中心、广告、运营中心设置状态
	private boolean notifyEnabled = false;
	private boolean adEnabled = false;
	private boolean operEventEnabled = false;

	/**
	 * Badge state of the operations entry: set by handleMessage, cleared when the entry is
	 * clicked.
	 */
	private boolean noticeVisible = false;
	
	protected RateNoticeManager rateNoticeManager;
	private boolean waitingResult = false;

	// 初始化
	public MainPageLayer(Context context, String titleText, ActivityHost host)
	{
		super(context, titleText, host);

	}

	@Override
	public void attach(MainTitleBarContainer data)
	{
		super.attach(data);
		getTitleBar().getmRightImageView().setColorFilter(
				AppContext.get().getColor(R.color.global_primary_black_text_color));
	}

	@Override
	protected void bindRightOperButton()
	{
		super.bindRightOperButton();
		
		// Each binding of the right button sets auto-clean to match
		// NotifySettings.canShowNotify(), true or false.
		boolean bNotifyOpenSucess = NotifySettings.canShowNotify();
		
		if (bNotifyOpenSucess)
		{
			SettingsStore.getInstance().setAutoClean(true);
		}
		else
		{
			SettingsStore.getInstance().setAutoClean(false);
		}
	}
	
	
	/**
	 * 设置Title显示的文字
	 */
	public void bindTitle(String title)
	{
		if (getTitleBar() != null)
		{
			getTitleBar().setTitle(title);
		}
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// 运营活动入口及提醒状态
		case 10001:
		{
			// For message 10001, arg1 == 1 shows the operations icon and arg2 == 1 shows its
			// badge; any other value hides them. Other message codes change nothing.
			operEventEnabled = (msg.arg1 == 1);
			noticeVisible = (msg.arg2 == 1);

			if (operEventEnabled)
			{
				getTitleBar().setRightOperEvent(AppContext.get().getDrawable(R.drawable.main_oper_event));
			}
			else
			{
				getTitleBar().setRightOperEventVisibility(View.GONE);
			}

			getTitleBar().setNoticeVisible(noticeVisible);
			break;
		}

		default:
			break;
		}

	}
	
	
	public boolean handleBackKey(int keyCode, KeyEvent evt)
	{
		// Consumes the back key only if a rating prompt exists and was hidden; otherwise the
		// caller handles the key.
		if (rateNoticeManager != null && rateNoticeManager.hideIfShowing()) return true;
		return false;
	}
	
	/**
	 * 展示广告评论引导页面
	 */
	protected void loadContentPage()
	{
		// The manager needs the host activity, so it is built on first use once data is available.
		if (rateNoticeManager == null && getData() != null)
		{
			rateNoticeManager = new RateNoticeManager(getData().getActivity());
		}
		rateNoticeManager.show();
	}
	
	private void refreshNoticeState()
	{
		notifyEnabled = NotifySettings.canShowNotify();
		
		// adEnabled is false after this line, so the badges depend only on notifyEnabled and the
		// auto-clean setting.
		adEnabled = false;
														
		if (popupMenu != null)
		{
			// The regular menu keeps the notify and ad badges on positions 0 and 1, while the
			// accessibility menu merges both onto position 0.
			if (AccessSettings.isAccess15Enabled(getContext()) == false)
			{
				popupMenu.setItemNoticeVisible(0, notifyEnabled);
				popupMenu.setItemNoticeVisible(1, adEnabled);
			}
			else
			{
				popupMenu.setItemNoticeVisible(0, notifyEnabled || adEnabled);
			}
		}

		getTitleBar().setAdNoticeVisible(adEnabled || notifyEnabled || SettingsStore.getInstance().isAutoClean());
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 1001 clears waitingResult, but the notice state is refreshed for every
		// result.
		if (requestCode == 1001 && waitingResult)
		{
			waitingResult = false;
		}

		refreshNoticeState();
	}

	/**
	 * Position 2 gets an action only when LocaleUtils.isCountry("") is false, and positions above
	 * 2 get none.
	 */
	protected void addAccessibleMenuItem(PopupMenuItem item, int contentId)
	{
		switch (contentId)
		{
		case 0:
		{
			item.setNoticeVisible(adEnabled);
			item.setAction(new GenSettingItemAction(MainPageLayer.this));
			break;
		}
		case 1:
		{
			item.setAction(new SwRelatedItemAction(MainPageLayer.this));
			break;
		}
		case 2:
		{
			if (!LocaleUtils.isCountry(""))
			{
				item.setAction(new RootCheckItemAction(MainPageLayer.this));
			}
			break;
		}
		}

	}

	/**
	 * Badges use the current flags, which stay false until refreshNoticeState first runs;
	 * positions above 3 get no action.
	 */
	protected void addRegularMenuItem(PopupMenuItem item, int contentId)
	{
		switch (contentId)
		{
		case 0:
		{
			item.setNoticeVisible(notifyEnabled);
			item.setAction(new PureSettingItemAction(MainPageLayer.this));
			break;
		}
		case 1:
		{
			item.setNoticeVisible(adEnabled);
			item.setAction(new GenSettingAltItemAction(MainPageLayer.this));
			break;
		}
		case 2:
		{
			item.setAction(new SwRelatedAltItemAction(MainPageLayer.this));
			break;
		}
		case 3:
		{
			item.setAction(new AccessWizardItemAction(MainPageLayer.this));
			break;
		}

		}
	}

	/**
	 * getItemNames uses these labels when accessibility is enabled, so their order must match
	 * addAccessibleMenuItem.
	 */
	protected List getNotRootMenuItems()
	{
		if (LocaleUtils.isCountry(""))
		{
			return Arrays.asList(getContext().getResources().getStringArray(R.array.main_page_menu_not_root));
		}
		else
		{
			return Arrays
					.asList(getContext().getResources().getStringArray(R.array.main_page_menu_not_root_without_in));
		}
	}

	/**
	 * These labels are used when accessibility is off, so their order must match positions 0 to 3
	 * of addRegularMenuItem.
	 */
	protected List getRootMenuItems()
	{
		if (LocaleUtils.isCountry(""))
		{
			return Arrays.asList(getContext().getResources().getStringArray(R.array.main_page_menu_root));
		}
		else
		{
			return Arrays
					.asList(getContext().getResources().getStringArray(R.array.main_page_menu_root_without_in));
		}
	}

	@Override
	protected void onRightOperClick(View v)
	{
		// Clears the badge and passes false to EngineConfig.setPrivacyAck, then opens
		// OperationalActivity and reports event 180177.
		noticeVisible = false;
		getTitleBar().setNoticeVisible(noticeVisible);
		EngineConfig.setPrivacyAck(noticeVisible);

		Intent intent = new Intent(getContext(), OperationalActivity.class);
		getContext().startActivity(intent);

		StatsReporter.report(180177);
	}

	@Override
	public void fillItem(PopupMenuItem item, int position)
	{
		boolean isAccessSucess = AccessSettings.isAccess15Enabled(getContext());

		if (isAccessSucess)
		{
			addAccessibleMenuItem(item, position);
		}
		else
		{
			addRegularMenuItem(item, position);
		}

	}

	@Override
	protected List getItemNames()
	{
		boolean isAccessSucess = AccessSettings.isAccess15Enabled(getContext());
		return isAccessSucess ? getNotRootMenuItems() : getRootMenuItems();
	}

	@Override
	protected PopupMenuClickListener createRightClickListener()
	{
		// Creating the listener once keeps LocaleManager from holding duplicate listeners across
		// calls.
		if (menuLayer == null)
		{
			menuLayer = new MainMenuLayer(MainPageLayer.this);
			LocaleManager.getInstance().addListener(menuLayer);
		}

		return menuLayer;
	}
}
