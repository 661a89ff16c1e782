/*
 * Home-layer card that shows how many notifications are waiting to be cleaned and opens the
 * notification-cleaning screens on click. Its count comes from one of two sources chosen by
 * AccessSettings.isAccess15Enabled: AccessNotifyManager when the flag is set, otherwise
 * NotifyCleanClient. The listener objects call loadCountInBackground, which runs refreshCount on a
 * CardRefreshThread and then refresh. NotifyCleanClient instead returns the count to a
 * NotifyCleanListener, which stores it through a CountUpdateTask. refresh rebuilds the icon, title
 * and description from notifyCount, then bindData updates the "not open" tag.
 */
package com.solviren.master.main.ui.page.layer.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanCallback;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyServiceCallback;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingActivity;
import com.solviren.masterlib.layer.card.CardData;
import com.solviren.masterlib.layer.card.CommCard;
import com.solviren.masterlib.layer.card.CommCardData;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.kingstudio.purify.R;

public class NotifyCleanCard extends CommCard {
	/**
	 * 未清理的通知数量
	 */
	volatile int notifyCount = 0;

	/**
	 * Handed to NotifyCleanClient when the access15 flag is off; its record callbacks trigger a
	 * background recount.
	 */
	protected final NotifyCleanCallback notifyListener = new NotifyRecordListener(this);
	/**
	 * Registered with AccessNotifyManager under key 2 when the access15 flag is on.
	 */
	private final AccessNotifyServiceCallback accessListener = new StatusBarListener(this);

	public NotifyCleanCard(Context context, int id, View cardContent) {
		super(context, id, cardContent);
		setClickListener(this);
	}

	@Override
	protected void onDetached() {
		super.onDetached();

		// Only one of the two listeners is registered, chosen by the flag, and the refreshCount
		// call that follows fetches the count without waiting for the first notification event.
		if (AccessSettings.isAccess15Enabled(getContext())) {
			AccessNotifyManager.getInstance().registerCallback(2, accessListener);
		} else {
			NotifyCleanClient.getInstance().addListener(getContext(), notifyListener.asBinder());
		}
		// 主动查询
		refreshCount();
	}

	/**
	 * 获取未清理的通知数
	 */
	final void refreshCount() {
		// With the flag, the count is read synchronously and only while the notification service
		// is ready, otherwise notifyCount keeps its old value; without it, a new
		// NotifyCleanListener is registered and the count arrives later through onResult.
		if (AccessSettings.isAccess15Enabled(getContext())) {
			if (NotifyServiceUtils.isNotificationServiceReady()) {
				notifyCount = AccessNotifyManager.getInstance().getCount();
			}
		} else {
			NotifyCleanClient.getInstance().registerCallback(new NotifyCleanListener(this));
		}
	}

	/**
	 * Loads the count in background.
	 */
	final void loadCountInBackground() {
		// Each call starts a new CardRefreshThread, so a burst of notification events starts one
		// thread per event.
		new CardRefreshThread(this).startThread();
	}

	@Override
	protected void onAttached() {
		// buildLayerInfo edits the card's own data object in place, so attaching and refresh both
		// rebind the same instance.
		bindData(buildLayerInfo());
	}

	@Override
	public void refresh() {
		bindData(buildLayerInfo());
	}

	@Override
	public void bindData(CardData data) {
		super.bindData(data);
		// Runs after every bind so the "not open" tag follows the current service state, even when
		// only the count changed.
		updateLayerState();
	}

	private void updateLayerState() {
		boolean isOpen = false;

		// Open means that, with the flag on, the notification service is ready, or that, with the
		// flag off, NotifyCleanManager reports enabled. For example, flag on with the service not
		// ready gives isOpen false, so the tag is shown.
		if ((AccessSettings.isAccess15Enabled(getContext()) && NotifyServiceUtils.isNotificationServiceReady()) || (!AccessSettings.isAccess15Enabled(getContext()) && NotifyCleanManager.getInstance().isEnabled())) {
			isOpen = true;
		}

		setCloseTagVisibility(isOpen ? View.GONE : View.VISIBLE);
		if (!isOpen) {
			// Drawable and text are set only while the tag is visible; when it is hidden they keep
			// whatever they held before.
			setCloseTagBackground(AppContext.getContext().getDrawable(R.drawable.tag_purify_notopen));
			setCloseTag(AppContext.getContext().getString(R.string.notify_bar_pur_notice_open));
		}
	}

	@Override
	public void onClick(View v) {
		// Any Throwable from opening the screen or from reporting is caught and ignored; the
		// report is sent only if the open step did not throw.
		try {
			if (AccessSettings.isAccess15Enabled(getContext())) {
				openAccessibilitySettings();
			} else {
				openNotifySettings();
			}

			FastReportManager.reportActionData(382165);
		} catch (Throwable e) {
		}
	}

	private void openNotifySettings() {
		Intent intent = new Intent();
		// Enabled leads to the settings screen; otherwise the open screen is started with
		// action_open_type 1.
		if (NotifyCleanManager.getInstance().isEnabled()) {
			intent.setClass(getContext(), NotifyCleanSettingActivity.class);
		} else {
			intent.setClass(getContext(), NotifyCleanOpenActivity.class);
			intent.putExtra("action_open_type", 1);
		}

		Context context = getContext();
		// An Activity context starts the screen with request code 1001 so it can receive a result;
		// any other context falls back to startActivity, which returns none.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 1001);
		} else {
			context.startActivity(intent);
		}
	}

	private void openAccessibilitySettings() {
		// Below the version checked here the click does nothing, which matches the "not supported"
		// text from getAccessibilityStatusText.
		if (AccessWizardPage.isJellyBeanMr2OrLater()) {
			Intent intent = new Intent();
			// Same choice as openNotifySettings, but keyed on notification service readiness
			// instead of NotifyCleanManager.
			if (NotifyServiceUtils.isNotificationServiceReady()) {
				intent.setClass(getContext(), NotifyCleanSettingActivity.class);
			} else {
				intent.setClass(getContext(), NotifyCleanOpenActivity.class);
				intent.putExtra("action_open_type", 1);
			}

			Context context = getContext();
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 1001);
			} else {
				context.startActivity(intent);
			}
		}
	}

	private CardData buildLayerInfo() {
		// The cast has no null or type check, so getData must already hold a CommCardData when
		// this runs.
		CommCardData info = (CommCardData) getData();

		info.leftImage = AppContext.getContext().getDrawable(R.drawable.main_layer_notification_health);
		info.title = AppContext.getContext().getString(R.string.main_layer_card_notify_title);
		long systemCostInMs = System.currentTimeMillis();
		// The flag picks the same source for the text that refreshCount uses for the count.
		String desc = AccessSettings.isAccess15Enabled(getContext()) ? getAccessibilityStatusText() : getStatusText();
		systemCostInMs = System.currentTimeMillis() - systemCostInMs;
		info.desc = desc;

		return info;
	}

	private String getStatusText() {
		String result;

		// Disabled wins over any stored count. Example: disabled with notifyCount 5 shows the
		// enable prompt; enabled with 5 shows the result string formatted with 5; enabled with 0
		// shows the already-open text.
		if (!NotifyCleanManager.getInstance().isEnabled()) {
			result = AppContext.getContext().getString(R.string.notify_center_enable);
		} else if (notifyCount > 0) {
			result = AppContext.getContext().getString(R.string.notify_setting_show_result, notifyCount);
		} else {
			result = AppContext.getContext().getString(R.string.notify_setting_has_open);
		}

		return result;
	}

	private String getAccessibilityStatusText() {
		String result;

		// Checks go from broadest to narrowest: unsupported version, then service not ready, then
		// the count; only the last two states show a number.
		if (!AccessWizardPage.isJellyBeanMr2OrLater()) {
			result = AppContext.getContext().getString(R.string.notify_center_not_support);
		} else if (!NotifyServiceUtils.isNotificationServiceReady()) {
			result = AppContext.getContext().getString(R.string.notify_center_enable);
		} else if (notifyCount > 0) {
			result = AppContext.getContext().getString(R.string.notify_setting_show_result, notifyCount);
		} else {
			result = AppContext.getContext().getString(R.string.notify_setting_has_open);
		}

		return result;
	}

}
