/*
 * Main settings list page. The constructor creates the adapter, registers RootCheckStrategy,
 * starts AccessibilityStateThread to learn whether the accessibility service runs, and may show a
 * one-time ad hint dialog. initViews then fills the adapter with rows chosen by AccessSettings
 * flags and the platform level, sends taps to MainSettingsItemClickListener and registers for
 * locale changes. Row classes in this package read and change shared state through the page's
 * package-private fields. Back navigation returns to KmMainActivity, and onDestroy hides the popup
 * and unregisters the locale listener.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.BaseAdapter;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.root.helper.RootHelper;
import com.solviren.kingmaster.baseui.BaseListPage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.root.strategy.RootCheckStrategy;
import com.solviren.kingmaster.root.wizard.RootWizardHelper;
import com.solviren.kingmaster.settings.list.item.SettingItemAdapter;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindow;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;
import com.solviren.master.locale.LocaleChangeListener;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.masterlib.settings.SettingsStore;
import com.kingstudio.purify.R;

import java.util.Locale;

public class MainSettingsPage extends BaseListPage implements LocaleChangeListener {
    /**
     * onKeyDown and closePopup both check this for null before use.
     */
    private FloatWindow backHandler;
    private PageTitleBar header;

    /**
     * While true, AccessibilitySwitchItem reports itself pending; that item clears the flag on its
     * first switch change.
     */
    boolean accessSwitchPending = false;

    /**
     * Created in the constructor and filled in initViews; row classes call notifyDataSetChanged on
     * it directly.
     */
    SettingItemAdapter adapter;
    private volatile long lastUpdateTime = 0L;
    private boolean showAccessibilityGuide = false;
    private boolean accessGuideHandled = false;
    /**
     * Written by AccessibilityStateUpdater after the background check and read by
     * SuperBoosterItem. It is volatile because the check runs on another thread, and it reads true
     * until a result arrives.
     */
    volatile boolean accessRunning = true;
    /**
     * Seeded from Access21 in the constructor. NotifyCleanSwitchItem reads it as its checked state
     * and writes it on each toggle.
     */
    boolean notifyEntryEnabled = true;
    /**
     * Started in the constructor, so its result may land before or after initViews builds the
     * rows. The updater refreshes the page in either case.
     */
    private ManagedThread accessStateThread = new AccessibilityStateThread(this);

    public MainSettingsPage(Context context) {
        super(context);
        this.adapter = new SettingItemAdapter(getContext());
        RootCommandExecutor.getInstance().register(RootCheckStrategy.class);
        this.accessStateThread.startThread();
        this.notifyEntryEnabled = AccessSettings.isAccess21Enabled(context);
        // The hint is considered only when ads are disabled in SettingsStore and Access9 is off;
        // showAdHintDialog also requires Access23 to be unset.
        if (!SettingsStore.getInstance().isAdEnabled() && !AccessSettings.isAccess9Enabled(getContext())) {
            showAdHintDialog();
        }
    }

    private void showAdHintDialog() {
        // Access23 is set before the dialog appears, so later calls skip the dialog once the flag
        // is stored.
        if (!AccessSettings.isAccess23Enabled(getContext())) {
            AccessSettings.setAccess23Enabled(getContext(), true);
            CommonDialog buttonDialog = new CommonDialog(getContext());
            buttonDialog.show();
            // The message is the two looked-up strings joined with nothing between them.
            buttonDialog.setMessage(getText(2131165232L) + getText(2131165233L));
            buttonDialog.setTitle(getText(2131165884L));
            buttonDialog.setPositiveText(getText(2131165871L));
            // 8 and 0 are the values of View.GONE and View.VISIBLE, which leaves only the positive
            // button; its listener dismisses the dialog.
            buttonDialog.setNegativeVisibility(8);
            buttonDialog.setPositiveVisibility(0);
            buttonDialog.setCanceledOnTouchOutside(true);
            buttonDialog.setPositiveListener(new DismissButtonListener(this, buttonDialog));
        }
    }

    /**
     * Access15 picks exactly one of SuperBoosterItem and AccessibilitySwitchItem. The notification
     * header and MainSettingsNotifyCleanItem are added only on JellyBean MR2 or later. The notify switch is
     * always present.
     */
    private void addSettingItems() {
        this.adapter.addItem(new MemoryBoosterHeadItem(this));
        if (AccessSettings.isAccess15Enabled(getContext())) {
            this.adapter.addItem(new SuperBoosterItem(this));
        }
        if (!AccessSettings.isAccess15Enabled(getContext())) {
            this.adapter.addItem(new AccessibilitySwitchItem(this));
        }
        this.adapter.addItem(new AccessCleanSettingItem(this));
        if (AccessWizardPage.isJellyBeanMr2OrLater()) {
            this.adapter.addItem(new NotificationHeadItem(this));
            this.adapter.addItem(new MainSettingsNotifyCleanItem(this));
        }
        this.adapter.addItem(new NotifyCleanSwitchItem(this));
        // The shortcut header and MemoryShortcutItem come after the notify switch and before the
        // language header.
        addShortcutItems();
        this.adapter.addItem(new LanguageHeadItem(this));
        this.adapter.addItem(new MainSettingsLanguageItem(this));
    }

    private void addShortcutItems() {
        this.adapter.addItem(new ShortcutTitleItem(this));
        this.adapter.addItem(new MemoryShortcutItem(this));
    }

    @Override
    protected BaseAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    protected RootHelper createRootHelper() {
        return new MainSettingsTemplate(this, this);
    }

    @Override
    public TitleBarConfig createTemplate() {
        this.header = new PageTitleBar(getContext(), getText(2131165755L));
        return this.header;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Computed before the rows are added. The call can also set Access7 as a side effect.
        this.showAccessibilityGuide = shouldShowAccessibilityGuide(getContext());
        addSettingItems();
        this.adapter.setItems(this.adapter.getItems());
        this.adapter.notifyDataSetChanged();
        this.listView.setOnItemClickListener(new MainSettingsItemClickListener(this));
        this.listView.setDivider(AppContext.getContext().getDrawable(R.drawable.list_view_divider_shape));
        // Requests a refresh with zero delay once the rows and click listener are in place.
        refreshDelayed(0L);
        LocaleManager.getInstance().addListener(this);
    }

    @Override
    public void onLocaleChanged(Locale locale, Locale newLocale) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.header != null) {
            this.header.setTitle(getText(2131165755L));
        }
    }

    /**
     * Returns true only after the root wizard is done, and then when Access7 is already set,
     * Access5 is off, or five days have passed since the Access8 time. The last two cases also set
     * Access7, so later calls take the first branch. Example: Access7 off, Access5 on, Access8 six
     * days ago gives 518400000 ms, which is at least 432000000, so Access7 is set and true
     * returned. At four days, 345600000 ms, it returns false and changes nothing.
     */
    public static boolean shouldShowAccessibilityGuide(Context context) {
        boolean show = false;
        if (RootWizardHelper.isRootWizardDone()) {
            if (AccessSettings.isAccess7Enabled(context)) {
                show = true;
            } else if (!AccessSettings.isAccess5Enabled(context) && RootWizardHelper.isRootWizardDone()) {
                AccessSettings.setAccess7Enabled(context, true);
                show = true;
            } else {
                long access8Time = AccessSettings.getAccess8Time(context);
                // five days
                if (System.currentTimeMillis() - access8Time >= 432000000L) {
                    AccessSettings.setAccess7Enabled(context, true);
                    show = true;
                }
            }
        }
        return show;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageChanged(int index) {
    }

    @Override
    public void onTabChanged(int index) {
    }

    @Override
    public void backToMain(int index) {
        super.backToMain(index);
        // Access2 is cleared and this activity finished before KmMainActivity is started from the
        // application context. Starting an activity from a non-activity context requires the
        // new-task flag added below.
        AccessSettings.setAccess2Enabled(getContext(), false);
        getActivity().finish();
        Intent intent = new Intent(KApplication.getContext(), KmMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        KApplication.getContext().startActivity(intent);
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK. While the popup is showing, Back only hides it and
        // the event is consumed; otherwise the base handling applies.
        if (keyCode == 4 && this.backHandler != null && this.backHandler.isShowing()) {
            closePopup();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Redrawing after any returned screen lets rows such as MainSettingsNotifyCleanItem
        // re-read their state.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    private void closePopup() {
        if (this.backHandler != null) {
            this.backHandler.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is hidden and the locale listener removed before base teardown, so
        // LocaleManager stops calling this page once it is destroyed.
        closePopup();
        LocaleManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
