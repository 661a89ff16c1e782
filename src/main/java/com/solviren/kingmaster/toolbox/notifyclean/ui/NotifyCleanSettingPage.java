/*
 * Settings page that sorts apps into three tabs (normal, collect, reject) and lets the user change
 * an app's type through a single-choice dialog. createContentView builds one ListView page per
 * tab, each with its own empty view, adapter and item listener, in tab order 0, 1, 2. When message
 * 0 carries an ArrayList of NotifyAppItem, handleMessage buckets the items by type, sorts them and
 * fills the adapters. It then shows the content and refreshes the tab titles that pageTitle builds
 * from the adapter counts. onSettingsComplete turns the feature off and starts a follow-up task,
 * and onDestroy saves notifyList.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.uilib.PagerSlidingTabStrip;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStyleCard;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.cache.NotifyDataStore;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanNotifier;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.kingmaster.toolbox.notifyclean.ui.center.NotifyCenterGuideActivity;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.main.ui.StyledSegment;
import com.solviren.master.main.ui.StyledTextUtil;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.res.ColorRes;
import com.solviren.resources.DimenResources;
import com.solviren.res.DrawableResources;
import com.solviren.resources.IdResources;
import com.solviren.resources.LayoutResources;
import com.solviren.res.StringResources;
import com.solviren.res.StyleResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class NotifyCleanSettingPage extends NotifyPagerBase {

    /**
     * Hidden in createContentView and made visible by handleMessage once the first list arrives;
     * progressBar shows until then.
     */
    private View containView;
    private View progressBar;
    private ListView normalListView;
    private ListView collectListView;
    private ListView rejectListView;
    com.solviren.common.uilib.MenuPopup loadingDialog = null;
    com.solviren.kingmaster.baseui.PageTitleBar titleBar;
    protected PagerSlidingTabStrip tabStrip;

    /**
     * One adapter per tab; pageTitle reads their counts and the item listeners pass them to
     * handleItemClick.
     */
    NotifyListAdapter normalAdapter;
    NotifyListAdapter collectAdapter;
    NotifyListAdapter rejectAdapter;

    /**
     * True when the intent has action_type 1; the analyse animation then replaces the progress
     * bar.
     */
    private boolean openedFromAction = false;
    /**
     * Stays null unless the page was opened from the action, so handleMessage checks it for null
     * first.
     */
    AnalyseLoadView analyseLoadView;

    @Override
    protected void initView() {
        super.initView();
        // Main-package builds never show the analyse animation.
        if (PackageFlags.isMainPackage) {
            return;
        }

        Intent intent = getIntent();
        // A missing intent and a missing extra (default -1) both count as not opened from the
        // action.
        openedFromAction = (intent != null && intent.getIntExtra("action_type", -1) == 1);
        if (openedFromAction) {
            // Relies on progressBar having been assigned in createContentView before this point.
            progressBar.setVisibility(View.GONE);
            analyseLoadView = (AnalyseLoadView) getRootView().findViewById(IdResources.analyse_load);
            analyseLoadView.setVisibility(View.VISIBLE);
            analyseLoadView.start();
        }
    }

    public NotifyCleanSettingPage(Context context) {
        super(context);
    }

    /**
     * Keeps the bar in titleBar because createContentView and onResume use it, so this must run
     * before them.
     */
    @Override
    public TitleBarConfig createTitleBar() {
        String desc = AppContext.get().getString(StringResources.notify_clean_setting_page_desc);
        titleBar = new PageTitleBar(getContext(), desc);
        return titleBar;
    }

    @Override
    @SuppressLint("InflateParams")
    protected View createContentView() {

        NotifyCleanManager mgr = NotifyCleanManager.getInstance();

        // The menu button is shown only while notify clean is enabled; its click goes to
        // MenuClickListener with this page.
        if (mgr.isEnabled()) {
            titleBar.getRightButton().setVisibility(View.VISIBLE);

            titleBar.setRightIcon(AppContext.get().getDrawable(DrawableResources.more_home_normal));
            titleBar.setRightBackground(DrawableResources.white_title_button_selector);
            titleBar.getRightButton().setColorFilter(AppContext.get().getColor(ColorRes.global_primary_black_text_color));
            titleBar.setRightClickListener(new MenuClickListener(this));
        }


        View v = inflater.inflate(LayoutResources.setting_page_notify_setting, null);

        // pager, pages and adapter come from NotifyPagerBase; the three pages below are added in
        // the order normal, collect, reject, which matches positions 0, 1 and 2 in pageTitle's
        // switch.
        pager = (ViewPager) v.findViewById(IdResources.view_pager);
        tabStrip = (PagerSlidingTabStrip) v.findViewById(IdResources.setting_tabs);

        containView = v.findViewById(IdResources.contain_view);
        containView.setVisibility(View.GONE);

        progressBar = v.findViewById(IdResources.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // 常规通知
        {
            View viewView = inflater.inflate(LayoutResources.setting_viewpager_item_view, null);
            normalListView = (ListView) viewView.findViewById(IdResources.setting_listview);

            // The ViewStub is inflated at once and registered as the empty view, so the list shows
            // the empty-normal text while it has no items.
            View stub = ((ViewStub) viewView.findViewById(IdResources.list_empty)).inflate();
            ((TextView) stub.findViewById(IdResources.nc_list_empty_desc)).setText(getString(StringResources.notify_clean_empty_normal_notification));
            normalListView.setEmptyView(stub);

            // The adapter is built over normalList; handleMessage later refills that list in place
            // and passes it back through setItems.
            normalAdapter = new NotifyListAdapter(this, normalList);
            normalAdapter.setIconLoader(getIconLoader());
            normalListView.setAdapter(normalAdapter);
            normalListView.setOnItemClickListener(new NormalItemClickListener(this));

            pages.add(viewView);
        }
        // 收藏通知
        {
            View viewView = inflater.inflate(LayoutResources.setting_viewpager_item_view, null);
            collectListView = (ListView) viewView.findViewById(IdResources.setting_listview);

            View stub = ((ViewStub) viewView.findViewById(IdResources.list_empty)).inflate();
            ((TextView) stub.findViewById(IdResources.nc_list_empty_desc)).setText(getString(StringResources.notify_clean_empty_collect_notification));
            collectListView.setEmptyView(stub);

            collectAdapter = new NotifyListAdapter(this, collectList);
            collectAdapter.setIconLoader(getIconLoader());
            collectListView.setAdapter(collectAdapter);
            collectListView.setOnItemClickListener(new CollectItemClickListener(this));
            pages.add(viewView);
        }
        // 拒绝通知
        {
            View viewView = inflater.inflate(LayoutResources.setting_viewpager_item_view, null);
            rejectListView = (ListView) viewView.findViewById(IdResources.setting_listview);

            View stub = ((ViewStub) viewView.findViewById(IdResources.list_empty)).inflate();
            ((TextView) stub.findViewById(IdResources.nc_list_empty_desc)).setText(getString(StringResources.notify_clean_empty_reject_notification));
            rejectListView.setEmptyView(stub);

            rejectAdapter = new NotifyListAdapter(this, rejectList);
            rejectAdapter.setIconLoader(getIconLoader());
            rejectListView.setAdapter(rejectAdapter);
            rejectListView.setOnItemClickListener(new RejectItemClickListener(this));

            pages.add(viewView);
        }

        // The pages go to the pager adapter only after all three are added, and the tab strip is
        // bound last so it sees every page.
        adapter.setPages(pages);
        pager.setAdapter(adapter);

        tabStrip.setViewPager(pager);
        return v;
    }

    /**
     * Replaces the activity's intent so later getIntent calls, such as the guide check in
     * onResume, read the newest extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getActivity().setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshThread.startThread();

        // In the main package the right button follows NotifySettings.canShowReminder, and the
        // guide activity opens only when the intent has login_activity_notify_guide_outer and
        // canShowClean allows it.
        if (PackageFlags.isMainPackage) {
            titleBar.setRightVisible(NotifySettings.canShowReminder());
            if (PackageFlags.isMainPackage && getActivity().getIntent() != null && NotifySettings.canShowClean() && getActivity().getIntent().hasExtra("login_activity_notify_guide_outer")) {
                Intent intent = new Intent(getActivity(), NotifyCenterGuideActivity.class);
                intent.putExtra("login_activity_notify_guide_outer", true);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Disables notify clean, switches off the backend that applies, starts a follow-up task and
     * closes the page. The first branch runs for the main package or when access 15 is off: it
     * reports 180243, hides the notifier and starts NotifyServiceThread to disable the
     * notification service; otherwise the access notify manager is disabled.
     */
    final void onSettingsComplete() {
        NotifyCleanManager.getInstance().setEnabled(false);

        if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(getContext())) {
            StatsReporter.report(180243);
            NotifyCleanNotifier.hideNotification(getContext());

            NotifyServiceThread thread = new NotifyServiceThread(this);
            thread.startThread();
        } else {
            // This branch is reached only when isMainPackage is false, so the reported id here is
            // 382050.
            StatsReporter.report(PackageFlags.isMainPackage ? 180315 : 382050);
            AccessNotifyManager.getInstance().setEnabled(false);
        }

        // The main package starts NotifyCleanTask; otherwise access 21 chooses NotifyEntranceCard
        // over NotifyStyleCard.
        if (PackageFlags.isMainPackage) {
            AppContextHolder.startTask("NotifyCleanTask", NotifyCleanTask.class, null);
        } else {

            if (AccessSettings.isAccess21Enabled(KApplication.getAppContext())) {
                AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
            } else {
                AppContextHolder.startTask("NotifyCollectTask", NotifyStyleCard.class, null);
            }
        }

        // Only the main package opens NotifyCleanOpenActivity, with action_open_type 1, before
        // this page finishes.
        if (PackageFlags.isMainPackage) {
            Context context = getContext();
            Intent intent = new Intent(context, NotifyCleanOpenActivity.class);
            intent.putExtra("action_open_type", 1);
            context.startActivity(intent);
        }

        getActivity().finish();
    }

    /**
     * Backing lists for the three tabs, shared with the adapters made in createContentView;
     * handleMessage clears and refills them in place, and onDestroy clears them.
     */
    private ArrayList normalList = new ArrayList();
    private ArrayList collectList = new ArrayList();
    private ArrayList rejectList = new ArrayList();

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // A null message returns before the base class sees it.
        if (msg == null) {
            return;
        }

        super.handleMessage(msg);

        switch (msg.what) {
            case 0: {
                ArrayList arr = null;
                // Any other payload leaves arr null, so the whole update is skipped and the
                // current lists stay as they were.
                if (msg.obj instanceof ArrayList) {
                    try {
                        arr = (ArrayList) msg.obj;
                    } catch (Throwable e) {
                    }
                }
                if (arr != null) {
                    normalList.clear();
                    collectList.clear();
                    rejectList.clear();

                    // 0: normal, 1 or 3: collect, 2: reject
                    for (NotifyAppItem item : (ArrayList<NotifyAppItem>) arr) {
                        if (item.type == 0) {
                            normalList.add(item);
                        } else if (item.type == 1 || item.type == 3) {
                            collectList.add(item);
                        } else if (item.type == 2) {
                            rejectList.add(item);
                        }
                    }

                    // Sorting uses NotifyAppItem's natural ordering; a list with zero or one item
                    // is left as is.
                    if (normalList.size() > 1) {
                        Collections.sort(normalList);
                    }
                    if (collectList.size() > 1) {
                        Collections.sort(collectList);
                    }
                    if (rejectList.size() > 1) {
                        Collections.sort(rejectList);
                    }

                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // Only present when the page was opened from the action. A resultCount of 4
                    // formats notify_setting_show_result with "4", while 0 or less shows the
                    // has-open text. HideLoadViewRunnable is then set as the view's finish
                    // listener.
                    if (analyseLoadView != null && analyseLoadView.getVisibility() == View.VISIBLE) {
                        String text = "";
                        if (resultCount > 0) {
                            text = AppContext.get().getString(StringResources.notify_setting_show_result, String.valueOf(resultCount));
                        } else {
                            text = AppContext.get().getString(StringResources.notify_setting_has_open);
                        }

                        analyseLoadView.setShowText(text);
                        analyseLoadView.setFinishListener(new HideLoadViewRunnable(this));
                    }

                    if (containView.getVisibility() != View.VISIBLE)
                        containView.setVisibility(View.VISIBLE);

                    // The counts are compared before setItems: when an adapter was empty and its
                    // list now has items, the empty view is hidden and the list made visible
                    // explicitly.
                    if (normalAdapter != null) {
                        if (normalAdapter.getCount() == 0 && normalList.size() > 0) {
                            View view = normalListView.getEmptyView();
                            if (view != null)
                                view.setVisibility(View.GONE);

                            normalListView.setVisibility(View.VISIBLE);
                        }
                        normalAdapter.setItems(normalList);
                    }

                    if (collectAdapter != null) {
                        if (collectAdapter.getCount() == 0 && collectList.size() > 0) {
                            View view = collectListView.getEmptyView();
                            if (view != null)
                                view.setVisibility(View.GONE);

                            collectListView.setVisibility(View.VISIBLE);
                        }
                        collectAdapter.setItems(collectList);
                    }

                    if (rejectAdapter != null) {
                        if (rejectAdapter.getCount() == 0 && rejectList.size() > 0) {
                            View view = rejectListView.getEmptyView();
                            if (view != null)
                                view.setVisibility(View.GONE);

                            rejectListView.setVisibility(View.VISIBLE);
                        }
                        rejectAdapter.setItems(rejectList);
                    }

                    // Must follow the setItems calls, because the tab titles read the adapter
                    // counts just updated.
                    if (tabStrip != null)
                        tabStrip.notifyDataChanged();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds a two-line tab label: the item count (24) then the unit (13), and the type name on a
     * new line (13). All segments use the selected color when position is the strip's current tab.
     * For example, five normal items give tab 0 "5" plus the unit, then the normal name. Positions
     * above 2 return the plain normal string. It reads tabStrip and the adapters, so
     * createContentView must have run.
     */
    @Override
    protected CharSequence pageTitle(int position) {
        int color = getColor(position == tabStrip.getmCurrentTab() ? ColorRes.indicator_select_color : ColorRes.indicator_normal_color);
        StyledSegment[] records = null;

        switch (position) {
            case 0: {
                records = new StyledSegment[]{
                        new StyledSegment(normalAdapter.getCount() + "", 24, color),
                        new StyledSegment(getString(StringResources.notify_celan_unit_kuan), 13, color),
                        new StyledSegment("\n" + getString(StringResources.notify_clean_setting_type_normal), 13, color),
                };
                break;
            }
            case 1: {
                records = new StyledSegment[]{
                        new StyledSegment(collectAdapter.getCount() + "", 24, color),
                        new StyledSegment(getString(StringResources.notify_celan_unit_kuan), 13, color),
                        new StyledSegment("\n" + getString(StringResources.notify_clean_setting_type_collect), 13, color),
                };
                break;
            }
            case 2: {
                records = new StyledSegment[]{
                        new StyledSegment(rejectAdapter.getCount() + "", 24, color),
                        new StyledSegment(getString(StringResources.notify_celan_unit_kuan), 13, color),
                        new StyledSegment("\n" + getString(StringResources.notify_clean_setting_type_reject), 13, color),
                };
                break;
            }
            default: {
                return (CharSequence) AppContext.get().getString(StringResources.notify_clean_normal);
            }
        }
        return StyledTextUtil.join(records);
    }

    /**
     * Static entry point through which the three item listeners reach the private onItemClicked.
     */
    static void handleItemClick(NotifyCleanSettingPage page, NotifyListAdapter adapter, int position) {
        page.onItemClicked(adapter, position);
    }

    private void onItemClicked(NotifyListAdapter adapter, int position) {
        NotifyAppItem item = null;
        // A position at or beyond the adapter's count is ignored, so a click left over after the
        // list shrank opens no dialog.
        if (position < adapter.getCount()) {
            item = (NotifyAppItem) adapter.getItem(position);
        }

        if (item != null) {
            // The dialog starts with the item's current type marked.
            showTypeDialog(getRootView(), item.packageName, item.type);
        }
    }

    /**
     * Builds a dialog with four choice rows whose tags are the types they select: 0 normal, 1
     * collect, 3 collectmsg, 2 reject. One SettingTypeClickListener, given the current flag,
     * package name and dialog, handles every row.
     */
    private void showTypeDialog(View v, String packegeName, int flag) {
        final View view = getInflater().inflate(LayoutResources.notify_clean_item_setting_dialog, null);
        ImageView titleView = (ImageView) view.findViewById(IdResources.setting_title_icon);
        IconLoader iconLoader = getIconLoader();
        if (iconLoader != null) {
            iconLoader.load(packegeName, titleView, AppContext.get().getDrawable(DrawableResources.default_icon));
        }

        final Dialog dialog = new Dialog(getContext(), StyleResources.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // The width comes from the dialog_width dimension; the height wraps the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(AppContext.get().getDimensionPixelSize(DimenResources.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageView cb_normal = (ImageView) view.findViewById(IdResources.nc_setting_cb_normal);
        final ImageView cb_collect = (ImageView) view.findViewById(IdResources.nc_setting_cb_collect);
        final ImageView cb_collectmsg = (ImageView) view.findViewById(IdResources.nc_setting_cb_collectmsg);
        final ImageView cb_reject = (ImageView) view.findViewById(IdResources.nc_setting_cb_reject);

        final TextView tv_normal = (TextView) view.findViewById(IdResources.nc_setting_item_normal);
        final TextView tv_collect = (TextView) view.findViewById(IdResources.nc_setting_item_collect);
        final TextView tv_collectmsg = (TextView) view.findViewById(IdResources.nc_setting_item_collectmsg);
        final TextView tv_reject = (TextView) view.findViewById(IdResources.nc_setting_item_reject);

        SettingTypeClickListener listener = new SettingTypeClickListener(this, flag, packegeName, dialog);

        LinearLayout container = (LinearLayout) view.findViewById(IdResources.pandora_item_normal_container);
        container.setTag(0);
        container.setOnClickListener(listener);

        container = (LinearLayout) view.findViewById(IdResources.pandora_item_collect_container);
        container.setTag(1);
        container.setOnClickListener(listener);

        container = (LinearLayout) view.findViewById(IdResources.pandora_item_collectmsg_container);
        // 无障碍的情况下去掉信息中心同步功能
        if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(getContext())) {
            container.setTag(3);
            container.setOnClickListener(listener);
        } else {
            container.setVisibility(View.GONE);
        }

        container = (LinearLayout) view.findViewById(IdResources.pandora_item_reject_container);
        container.setTag(2);
        container.setOnClickListener(listener);

        // Marks the current type: 0 and 1 check their own rows, and 3 checks collectmsg only when
        // that row is shown. Flag 2, flag 3 with the row hidden, and any other flag fall through
        // to reject.
        if (flag == 0) {
            cb_normal.setImageResource(DrawableResources.radio_checked_common);
            tv_normal.setTextColor(AppContext.get().getColor(ColorRes.global_primary_blue_color));
        } else if (flag == 1) {
            cb_collect.setImageResource(DrawableResources.radio_checked_common);
            tv_collect.setTextColor(AppContext.get().getColor(ColorRes.global_primary_blue_color));
        } else if ((PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(getContext())) && (flag == 3)) {
            cb_collectmsg.setImageResource(DrawableResources.radio_checked_common);
            tv_collectmsg.setTextColor(AppContext.get().getColor(ColorRes.global_primary_blue_color));
        } else {
            cb_reject.setImageResource(DrawableResources.radio_checked_common);
            tv_reject.setTextColor(AppContext.get().getColor(ColorRes.global_primary_blue_color));
        }
        dialog.show();
    }

    /**
     * Saves notifyList through NotifyCleanStatistics in the main package or NotifyDataStore
     * otherwise; the save must come before notifyList is cleared below.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (PackageFlags.isMainPackage) {
            NotifyCleanStatistics.saveNotifyRecords(notifyList);
        } else {
            NotifyDataStore.commit(notifyList);
        }

        normalList.clear();
        collectList.clear();
        rejectList.clear();
        notifyList.clear();
    }

    /**
     * Read by handleMessage for the analyse result text; any value above zero selects the count
     * message.
     */
    int resultCount = 0;

    // 刷新线程
    com.solviren.common.thread.ManagedThread refreshThread = new FilterTableLoader(this);

    /**
     * Package-private; onDestroy saves it and then clears it.
     */
    List notifyList = new ArrayList();

    Hashtable labelCache = new Hashtable();
    Hashtable systemCache = new Hashtable();
}
