/*
 * Settings page that lists the version, feedback and update rows, optional store and translate
 * rows, the user agreement and separators, and that drives the in-app update flow. All list
 * changes go through handleMessage. Download callbacks, click listeners and dialog callbacks post
 * numbered messages to the page's handler. The handler then swaps the row at itemIndex between
 * progress, text and manual-update items, or shows and dismisses the checking and update dialogs.
 * initView registers the download listener with SafeUpdateManager and fills the adapter before it
 * handles any update request carried in the launch intent; later intents arrive through
 * onNewIntent.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;

import com.solviren.common.app.KApplication;
import com.solviren.common.network.download.DownloadCallback;
import com.solviren.common.network.download.DownloadTask;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.kingmaster.analytics.FeedbackUtils;
import com.solviren.kingmaster.baseui.BaseSettingsPage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.baseui.dialog.DialogHelper;
import com.solviren.kingmaster.baseui.dialog.LoadingDialog;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.kingmaster.network.updata.SafeUpdateManager;
import com.solviren.kingmaster.network.updata.UpdateInfo;
import com.solviren.kingmaster.network.updata.UpdateResponse;
import com.solviren.kingmaster.network.updata.UpdateTask;
import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.kingmaster.settings.list.item.ProgressSettingItem;
import com.solviren.kingmaster.settings.list.item.SettingItemAdapter;
import com.solviren.master.main.ui.page.RateNoticeManager;
import com.kingstudio.purify.R;

public class RelatedSettingPage extends BaseSettingsPage {
    /**
     * Checking-update dialog. It is created lazily by showCheckingDialog and cleared by
     * dismissCheckingDialog, both synchronized on the page.
     */
    private LoadingDialog dialog;
    /**
     * Adapter position of the update status row, where handleMessage and refreshUpdateState insert
     * or replace rows. This private field is only read in this class, so it keeps its default of
     * 0, the first row.
     */
    private int itemIndex;
    /**
     * Rate-notice helper, used when set. onDestroy unregisters its receiver and hides it, and
     * onKeyDown consumes a back press while it is showing.
     */
    private RateNoticeManager pageHolder;
    private SafeUpdateManager updateManager;
    /**
     * Update data shown by showUpdateDialog and queued by UpdateDialogListener on confirm. When it
     * is null, the dialog falls back to a default text.
     */
    UpdateResponse updateInfo;
    /**
     * Overwritten from the "update_show_feature" extra of an update intent, defaulting to false
     * when that extra is absent. It stays true when no update intent arrives.
     */
    private boolean showUpdateFeature = true;
    /**
     * Created with the page so that initView can hand it to SafeUpdateManager; it forwards
     * download events to this page.
     */
    DownloadCallback downloadListener = new DownloadListener(this);
    /**
     * createAdapter returns this same instance, so edits to its items appear in the ListView once
     * notifyDataSetChanged is called.
     */
    SettingItemAdapter adapter = new SettingItemAdapter(getContext());

    public RelatedSettingPage(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rate helper as the page goes away and clears the field so that later checks
        // skip it.
        if (this.pageHolder != null) {
            this.pageHolder.unregisterReceiver();
            this.pageHolder.hideIfShowing();
            this.pageHolder = null;
        }
        // Only a dialog that is showing is dismissed and cleared; a hidden one keeps its
        // reference.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 4 = KeyEvent.KEYCODE_BACK
        if (keyCode == 4) {
            // A true result from hideIfShowing means this back press closed the helper, so the
            // press is consumed instead of leaving the page.
            if (this.pageHolder != null && this.pageHolder.hideIfShowing()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected View createContentView() {
        return getInflater().inflate(R.layout.related_setting_page, null);
    }

    @Override
    protected int getListViewId() {
        return R.id.related_setting_page_ll;
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        return getDrawable(R.drawable.list_selector_background);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleUpdateIntent(intent);
    }

    private void handleUpdateIntent(Intent intent) {
        if (intent != null) {
            // Only an intent whose "UPDATE" extra equals this action string triggers a check; a
            // null intent or any other value is ignored. The check is passed false because it did
            // not come from a row tap.
            if ("com.solviren.master.UPDATE_ACTION".equals(intent.getStringExtra("UPDATE"))) {
                this.showUpdateFeature = intent.getBooleanExtra("update_show_feature", false);
                checkUpdate(false);
            }
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    public TitleBarConfig createTitle() {
        return new PageTitleBar(getContext(), getString(R.string.setting_soft_update));
    }

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        // Message codes: 0 refreshes the update row, and 4 and 10 show the checking dialog. 5
        // shows download progress, 6 opens the update dialog, and 7 and 8 insert a text row or a
        // manual-update row. 9 dismisses the checking dialog, and any other code is ignored.
        switch (message.what) {
            case 0:
                refreshUpdateState();
                return;
            case 4:
                showCheckingDialog();
                return;
            case 5:
                DownloadTask downloadTask = (DownloadTask) message.obj;
                // The cast truncates; for example, a progress of 0.456 gives 45.
                int progress = (int) (downloadTask.progress * 100.0f);
                UpdateClickListener updateClickListener = new UpdateClickListener(this);
                // The download's progress has one row: a newer one takes the place of the last.
                if (this.adapter.getItems().get(this.itemIndex) instanceof ProgressSettingItem) {
                    this.adapter.getItems().remove(this.itemIndex);
                }
                this.adapter.insertItem(new DownloadProgressItem(this, progress, updateClickListener), this.itemIndex);
                this.adapter.notifyDataSetChanged();
                return;
            case 6:
                showUpdateDialog();
                return;
            case 7:
                this.adapter.insertItem(new UpdateTextItem(this), this.itemIndex);
                this.adapter.notifyDataSetChanged();
                return;
            case 8:
                this.adapter.insertItem(new ManualUpdateItem(this), this.itemIndex);
                this.adapter.notifyDataSetChanged();
                return;
            case 9:
                dismissCheckingDialog();
                return;
            case 10:
                showCheckingDialog();
                return;
            default:
                return;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        this.updateManager = SafeUpdateManager.getInstance();
        // The shared SafeUpdateManager keeps this listener, so its download events reach this
        // page's handler from here on.
        this.updateManager.setDownloadListener(this.downloadListener);
        addSettingItems();
        this.adapter.addItems(this.adapter.getItems());
        this.adapter.notifyDataSetChanged();
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        loadDataDelayed(0L);
        // The launch intent is handled after the rows exist, so an update request there acts on a
        // filled list.
        handleUpdateIntent(getActivity().getIntent());
    }

    /**
     * The order of adds is the on-screen order. That order is version, feedback and check update,
     * then the optional store row, a spacer, the optional translate row, the user agreement, and a
     * closing separator.
     */
    private void addSettingItems() {
        this.adapter.addItem(new VersionItem(this));
        this.adapter.addItem(new FeedbackItem(this));
        this.adapter.addItem(new CheckUpdateItem(this));
        String language = LocaleUtils.getLanguage();
        if (LocaleUtils.isCountry("")) {
            this.adapter.addItem(new AppStoreItem(this));
        }
        this.adapter.addItem(new SpacerItem(this));
        // The translate row is added when the language equals the empty string or LocaleUtils
        // reports it as unsupported.
        if (TextUtils.equals("", language) || LocaleUtils.isUnsupportedLanguage(language)) {
            this.adapter.addItem(new TranslateItem(this));
        }
        this.adapter.addItem(new UserAgreementItem(this));
        this.adapter.addItem(new BlankItem(this));
    }

    final void openTranslatePage() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://crowdin.net/project/sample-app"));
            // The VIEW intent is started only if at least one activity can handle it. It is
            // started through the application object, which needs the new-task flag set below. Any
            // failure is swallowed, so the tap then does nothing.
            if (SafePackageManager.getInstance().queryIntentActivities(intent, 0).size() > 0) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                KApplication.getInstance().startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
    }

    final void openFeedbackPage() {
        FeedbackUtils.open(getContext());
    }

    /**
     * Reads the versionName of this app's own package. If the lookup throws NameNotFoundException
     * or the name is empty, the default is returned instead. For example, a versionName of 3.1.0
     * is returned as-is.
     */
    String getVersionName(Context context) {
        String defaultName = "";
        PackageManager packageManager = SafePackageManager.getInstance();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "" + (packageInfo != null && !TextUtils.isEmpty(packageInfo.versionName) ? packageInfo.versionName : defaultName);
    }

    final void openAppUpdate() {
        MarketUtils.openAppMarket(getContext());
    }

    /**
     * The callback records whether the user asked for the check. When registerObserver returns
     * false, the method instead toasts the downloading text and starts the existing update task if
     * isInstalled reports true.
     */
    void checkUpdate(boolean userInitiated) {
        UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback(this, userInitiated);
        if (!SafeUpdateManager.getInstance().registerObserver(updateCheckCallback)) {
            ToastUtil.show(R.string.downloading, 0);
            UpdateTask updateTask = SafeUpdateManager.getInstance().getUpdateTask();
            if (updateTask != null && updateTask.isInstalled()) {
                updateTask.start();
            }
        }
    }

    void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * Message 0 goes through the handler, so refreshUpdateState runs in handleMessage;
     * postRefreshStateNow does the same.
     */
    public void postRefreshState() {
        getHandler().obtainMessage(0).sendToTarget();
    }

    private void refreshUpdateState() {
        String statusText;
        boolean isDownloading = SafeUpdateManager.getInstance().isDownloading();
        boolean isReady = SafeUpdateManager.getInstance().isReady();
        Context context = getContext();
        // When the manager is ready and has a task, any progress row at itemIndex is replaced with
        // an UpdateProgressItem that carries the task's percentage and a DownloadToggleListener.
        if (isReady) {
            UpdateTask updateTask = SafeUpdateManager.getInstance().getUpdateTask();
            if (updateTask != null) {
                if (updateTask.isInstalled()) {
                    statusText = context.getString(R.string.setting_update_new_version_pause);
                } else {
                    statusText = context.getString(R.string.setting_updating_new_version);
                }
                DownloadTask downloadTask = updateTask.getDownloadTask();
                // A download progress of 0.999 gives 99, and a task without a download task shows
                // 0.
                int progress = downloadTask != null ? (int) (downloadTask.progress * 100.0f) : 0;
                DownloadToggleListener downloadToggleListener = new DownloadToggleListener(this);
                if (this.adapter.getItems().get(this.itemIndex) instanceof ProgressSettingItem) {
                    this.adapter.getItems().remove(this.itemIndex);
                }
                this.adapter.insertItem(new UpdateProgressItem(this, progress, downloadToggleListener), this.itemIndex);
                this.adapter.notifyDataSetChanged();
            }
        } else if (isDownloading) {
            String string = context.getString(R.string.setting_update_new_version);
            UpdateResponse response = SafeUpdateManager.getInstance().getUpdateInfo();
            if (response != null && response.entries != null && response.entries.size() > 0) {
                UpdateInfo firstInfo = response.entries.get(0);
                if (firstInfo.version != null) {
                    String title = string + "" + firstInfo.version;
                }
            }
        }
    }

    private synchronized void showCheckingDialog() {
        // One dialog is reused while it exists, so repeated messages 4 or 10 show the same dialog
        // instead of creating new ones.
        if (this.dialog == null) {
            this.dialog = new LoadingDialog(getContext());
            this.dialog.setMessage(R.string.checking_update);
        }
        this.dialog.show();
    }

    /**
     * The delay is in milliseconds; DownloadListener passes 1000.
     */
    public void postRefreshStateDelayed(long delay) {
        Message message = getHandler().obtainMessage(0);
        getHandler().sendMessageDelayed(message, delay);
    }

    public void postRefreshStateNow() {
        getHandler().obtainMessage(0).sendToTarget();
    }

    private void showUpdateDialog() {
        String content;
        Context context = getContext();
        // Falls back to the default update text when there is no update data or its content is
        // null or empty. UpdateDialogListener handles both buttons.
        if (this.updateInfo == null || TextUtils.isEmpty(this.updateInfo.content)) {
            content = getResources().getString(R.string.km_update_bar_content);
        } else {
            content = this.updateInfo.content;
        }
        DialogHelper.showConfirmDialog(context, content, null, true, new UpdateDialogListener(this));
    }

    private synchronized void dismissCheckingDialog() {
        if (this.dialog != null) {
            // Clearing the field after dismissing it makes the next showCheckingDialog build a
            // fresh dialog.
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
}
