/*
 * List page that builds a fixed sequence of setting rows into a SettingItemAdapter, sends taps to
 * GeneralSettingsItemClickListener, and keeps its title and rows in step with the app locale
 * through LocaleManager. The constructor creates the adapter, initViews fills it, and
 * createAdapter hands it to the base class, so every row exists before the list first draws. It
 * also owns the exit confirmation dialog that ExitKmItem opens. The locale listener registered in
 * initViews is removed in onDestroy.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.BaseListPage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.settings.list.item.SettingItemAdapter;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.locale.LocaleChangeListener;
import com.solviren.master.locale.LocaleManager;
import com.kingstudio.purify.R;

import java.util.Locale;

public class GeneralSettingsPage extends BaseListPage implements LocaleChangeListener {

    /**
     * Package-private so GeneralSettingsItemClickListener can resolve tapped positions through the
     * page reference.
     */
    SettingItemAdapter adapter;
    /**
     * Seeded from the Access21 setting in the constructor, replacing the true default.
     */
    boolean notifyEntryEnabled = true;
    /**
     * Kept so onLocaleChanged can retitle the bar; it stays null until createTemplate runs.
     */
    private PageTitleBar header;

    public GeneralSettingsPage(Context context) {
        super(context);
        this.adapter = new SettingItemAdapter(getContext());
        this.notifyEntryEnabled = AccessSettings.isAccess21Enabled(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        LocaleManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    public TitleBarConfig createTemplate() {
        this.header = new PageTitleBar(getContext(), getText(2131165756L));
        return this.header;
    }

    @Override
    protected View createView() {
        return getInflater().inflate(R.layout.gen_setting_page, null);
    }

    @Override
    protected int getContainerId() {
        return R.id.gen_setting_page_ll;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Rows are added before notifyDataSetChanged so the first layout includes all of them;
        // refreshDelayed(0L) then requests a refresh with zero delay.
        addSettingItems();
        this.adapter.setItems(this.adapter.getItems());
        this.adapter.notifyDataSetChanged();
        this.listView.setOnItemClickListener(new GeneralSettingsItemClickListener(this));
        this.listView.setDivider(AppContext.getContext().getDrawable(R.drawable.list_view_divider_shape));
        refreshDelayed(0L);
        LocaleManager.getInstance().addListener(this);
    }

    @Override
    public void onLocaleChanged(Locale locale, Locale newLocale) {
        // Redrawing the list lets rows fetch their text again in the new locale. The header check
        // covers a change that arrives before createTemplate has set the title bar.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.header != null) {
            this.header.setTitle(getText(2131165756L));
        }
    }

    /**
     * Addition order is display order: the shortcut pair sits between the notification rows and
     * the language rows, and ExitKmItem comes last, after EmptySettingItem.
     */
    private void addSettingItems() {
        this.adapter.addItem(new NormalSettingItem(this));
        this.adapter.addItem(new RootWizardSwitchItem(this));
        this.adapter.addItem(new SecondRootWizardSwitchItem(this));
        this.adapter.addItem(new PureNotificationItem(this));
        this.adapter.addItem(new NotifyAccessSwitchItem(this));
        addShortcutItems();
        this.adapter.addItem(new LanguageSettingItem(this));
        this.adapter.addItem(new LanguageEntryItem(this));
        this.adapter.addItem(new EmptySettingItem(this));
        this.adapter.addItem(new ExitKmItem(this));
    }

    private void addShortcutItems() {
        this.adapter.addItem(new ShortcutItem(this));
        this.adapter.addItem(new InstallShortcutItem(this));
    }

    final void showExitDialog() {
        Context context = getContext();
        String string = getResources().getString(R.string.setting_exit_km_content);
        CommonDialog buttonDialog = new CommonDialog(context);
        // The dialog is shown before its text and buttons are set, so these setters act on a
        // visible dialog; a touch outside it cancels it.
        buttonDialog.show();
        buttonDialog.setMessage(string);
        buttonDialog.setTitle(R.string.setting_exit_km);
        buttonDialog.setPositiveText(R.string.setting_exit_km_left);
        buttonDialog.setNegativeText(R.string.setting_exit_km_right);
        buttonDialog.setCanceledOnTouchOutside(true);
        buttonDialog.setPositiveListener(new ConfirmResetListener(this, buttonDialog));
        buttonDialog.setNegativeListener(new CancelDialogListener(this, buttonDialog));
    }
}
