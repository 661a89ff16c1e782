/*
 * Drives the battery-saving page: a water-wave header that shows the extended time, a one-tap
 * button, a save on/off switch, three mode buttons (smart 1, general 2, super 3), a detail button
 * and a repair entry. Mode state lives in BatteryModeManager and the switch flag is kept in
 * ConfStore under S08. Clicks write that state and then redraw through updateSelectedButton, which
 * feeds updateSwitchDesc and applyBatteryTime. sendEvent resets the page from incoming arguments,
 * registers with the scenes controller and may fire the tap. Delayed work runs as small Runnable
 * classes that hold this layer and are posted through BackgroundRunner.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.common.utils.misc.BatteryRepairUtil;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.battery.BatteryRepairActivity;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;
import com.solviren.master.main.ui.page.layer.mode.KmModeProgressView;
import com.solviren.master.main.ui.page.layer.mode.KmModeTapView;
import com.solviren.master.main.ui.page.layer.mode.TapCallback;
import com.solviren.master.main.ui.page.layer.mode.WaterWaveView;
import com.solviren.master.main.ui.page.layer.mode.detail.BatterySaveDetailActivity;
import com.solviren.master.main.ui.page.scenes.ScenesController;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.master.main.ui.page.scenes.SceneListener;
import com.solviren.master.main.ui.page.math.RandomFloatUtil;
import com.solviren.masterlib.conf.ConfStore;
import com.solviren.masterlib.helper.FontLoader;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.view.MagicBallLayer;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.FadeTransition;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BatteryModeLayer extends BaseResultLayer implements SceneListener, TapCallback
{

    private PageTitleBar titleBar;
    /**
     * Package-private so the Runnable helpers in this package can reach them.
     */
    ScrollView scrollView;
    WaterWaveView waterWaveView;
    KmModeTapView tapView;
    /**
     * Child of tapView. Clicks on it reach onClick, and sendEvent taps it in code when forceKill
     * is set.
     */
    private Button tapButton;

    // 应急开关
    private QSwitchCheckBox switchCheckBox;
    private TextView switchDescView;
    private TextView switchTitleView;

    // 省电模式切换按钮：智能/普通/超强
    private Button smartSaveButton;
    private Button generalSaveButton;
    private Button superSaveButton;
    private ImageView smartSaveSelectedImage;
    private ImageView generalSaveSelectedImage;
    private ImageView superSaveSelectedImage;
    private TextView batteryModeDescView;
    private KmModeProgressView progressView;

    private Button detailButton;
    private View repairLayout;
    private TextView repairTitleView;
    private TextView repairDescView;
    private TextView repairTimeView;

    /**
     * Shown while the save switch is off and hidden while it is on; setRootVisible keeps the two
     * in step.
     */
    private ImageView maskImage;
    /**
     * Total extended time read back from BatteryModeManager. setWaveProgress draws this field, not
     * the timeSpan that applyBatteryTime receives.
     */
    private long batteryRemainingTime;
    /**
     * Sum of getMemoryHold over the apps passed in sendEvent args[2]. sumAppSizes adds to it, and
     * nothing in this class resets it.
     */
    long selectedAppsSize;
    /**
     * Set by createDialog through readStateFlag. It is sent out again in exitBatteryLayer and
     * decides whether the wave is drawn on page changes.
     */
    private boolean keepWaterWave = false;

    /**
     * True once recordSaveMode has released the battery scenes lock for mode 2. sendEvent clears
     * it and exitBatteryLayer sends it on.
     */
    private AtomicBoolean scenesLockTriggered = new AtomicBoolean(false);

    public BatteryModeLayer(@NonNull Context context, @NonNull PageHost pageHost)
    {
        super(context, pageHost);
    }

    /**
     * Asks BatteryModeManager for the saved mode. The callback later selects the button on a
     * background-runner task.
     */
    @Override
    protected void init()
    {
        // 注册模式切换监听
        registerModeListener();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Refreshes the repair time text only if createRootView has already built the repair
        // views.
        if (repairLayout != null)
        {
            repairTimeView.setText(BatteryRepairUtil.getRepairDescription());
        }

        boolean inWavePage = getScreenState() == 3;
        if (inWavePage)
        {
            postWaveRefresh(200L);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        postTimerTask(300L);
    }

    /**
     * Inflates the layout, wires each control to this layer's onClick and wraps the result in the
     * title bar. The three mode layouts reuse the same child ids, so each button and indicator is
     * looked up inside its own layout.
     */
    @Override
    protected View createRootView()
    {
        titleBar = new BatteryModeTitleButton(this, getContext(), getString(R.string.main_layer_card_battery_title));
        View root = getInflater().inflate(R.layout.mode_main_layout, null);

        scrollView = (ScrollView) root.findViewById(R.id.mode_main_scrollview);

        waterWaveView = (WaterWaveView) root.findViewById(R.id.mode_top_view);

        tapView = (KmModeTapView) root.findViewById(R.id.mode_tap_layout);

        tapButton = (Button) tapView.findViewById(R.id.mode_tap_but);
        tapView.setTapListener(this);

        switchCheckBox = (QSwitchCheckBox) root.findViewById(R.id.mode_switch_checkbox);
        switchCheckBox.setOnClickListener(this);
        switchTitleView = (TextView) root.findViewById(R.id.mode_switch_title);
        switchDescView = (TextView) root.findViewById(R.id.mode_switch_desc);

        View smartSaveLayout = root.findViewById(R.id.smart_save_but_layout);
        smartSaveButton = (Button) smartSaveLayout.findViewById(R.id.mode_battery_but);
        smartSaveSelectedImage = (ImageView) smartSaveLayout.findViewById(R.id.mode_battery_seleted_image);
        smartSaveButton.setText(getString(R.string.mode_battery_smart_save));
        smartSaveButton.setTypeface(FontLoader.getTypeface(0));

        View generalSaveLayout = root.findViewById(R.id.general_save_but_layout);
        generalSaveButton = (Button) generalSaveLayout.findViewById(R.id.mode_battery_but);
        generalSaveSelectedImage = (ImageView) generalSaveLayout.findViewById(R.id.mode_battery_seleted_image);
        generalSaveButton.setText(getString(R.string.mode_battery_general_save));
        generalSaveButton.setTypeface(FontLoader.getTypeface(0));

        View superSaveLayout = root.findViewById(R.id.super_save_but_layout);
        superSaveButton = (Button) superSaveLayout.findViewById(R.id.mode_battery_but);
        superSaveSelectedImage = (ImageView) superSaveLayout.findViewById(R.id.mode_battery_seleted_image);
        superSaveButton.setText(getString(R.string.mode_battery_super_save));
        superSaveButton.setTypeface(FontLoader.getTypeface(0));

        batteryModeDescView = (TextView) root.findViewById(R.id.battery_mode_desc);

        smartSaveButton.setOnClickListener(this);
        generalSaveButton.setOnClickListener(this);
        superSaveButton.setOnClickListener(this);

        progressView = (KmModeProgressView) root.findViewById(R.id.mode_progress_view);

        detailButton = (Button) root.findViewById(R.id.mode_detail_but);
        detailButton.setOnClickListener(this);

        repairLayout = root.findViewById(R.id.mode_battery_repair_layout);
        repairTitleView = (TextView) repairLayout.findViewById(R.id.repair_title);
        repairDescView = (TextView) repairLayout.findViewById(R.id.repair_desc);
        repairTimeView = (TextView) repairLayout.findViewById(R.id.repair_time);
        repairTimeView.setText(BatteryRepairUtil.getRepairDescription());
        repairLayout.setOnClickListener(this);

        maskImage = (ImageView) root.findViewById(R.id.mode_battery_mask);
        // The mask starts opposite to the switch. setRootVisible then sets both from the stored
        // S08 flag, which defaults to false.
        maskImage.setVisibility(switchCheckBox.isChecked() ? View.INVISIBLE : View.VISIBLE);

        // 用户未点击应急按钮时不显示省电模式切换详情
        boolean isOneTapEnable = ConfStore.getConfBoolean(AppContextHolder.getAppContext(), "S08", false);
        setRootVisible(isOneTapEnable);

        // -1 for both sides is ViewGroup.LayoutParams.MATCH_PARENT.
        titleBar.setContent(root, new ViewGroup.LayoutParams(-1, -1));
        titleBar.getView().setOnClickListener(this);
        // 颜色
        setWaveColor(ThemeUtil.getDefaultThemeColor());
        return titleBar.getView();
    }

    /**
     * args[0] is read as a Boolean forceKill and args[2] as a List<AppEntity> of selected apps.
     */
    @Override
    public void sendEvent(int fromPage, int toLayer, Object... args)
    {
        // The stored total is loaded before refreshViews because applyBatteryTime draws this
        // field.
        batteryRemainingTime = BatteryModeManager.getInstance().getTotalExtendTime();

        scenesLockTriggered.set(false);

        scrollView.scrollTo(0, 0);

        super.sendEvent(fromPage, toLayer, args);
        // Registers for onKillFinished; sendMessage and onResume remove the listener again.
        ScenesManager.getInstance().getController().addListener(this);
        refreshViews();

        boolean forceKill = false;
        if (args != null && args.length > 0)
        {
            // args[0] must be a Boolean. Any other type throws ClassCastException here, since this
            // cast sits outside the try below.
            forceKill = (Boolean) args[0];
        }

        // args[2] 为选中的应用列表
        try
        {
            if (args != null && args.length > 2)
            {
                // The unchecked cast or a bad item is swallowed by the catch, which leaves
                // selectedAppsSize holding whatever was summed so far.
                List<AppEntity> items = (List<AppEntity>) args[2];
                sumAppSizes(items);
            }
        }
        catch (Throwable ignored)
        {
        }

        // With no selected memory, the controller is asked to refresh its apps.
        if (selectedAppsSize <= 0)
        {
            refreshMainPage();
        }

        // forceKill simulates a tap on the one-tap button.
        if (forceKill && tapView != null)
        {
            tapView.onTapClicked(tapButton);
        }

        postWaveRefresh(500L);
        // 上报 ------
        reportStatistics(382155);
    }

    private void refreshMainPage()
    {
        ScenesManager.getInstance().getController().refreshApps();
    }

    /**
     * Adds each app's getMemoryHold to selectedAppsSize. A null or empty list adds nothing.
     */
    private void sumAppSizes(List<AppEntity> items)
    {
        if (items == null || items.isEmpty())
        {
            return;
        }
        for (AppEntity item : items)
        {
            selectedAppsSize += item.getMemoryHold();
        }
    }

    /**
     * Counterpart of sendEvent: it schedules the timer task and a scroll to top, unregisters from
     * scenes and stops the wave pulse.
     */
    @Override
    public void sendMessage(int toPage, Object... args)
    {
        super.sendMessage(toPage, args);

        postTimerTask(200L);

        scrollToTopDelayed(50L);

        ScenesManager.getInstance().getController().removeListener(this);

        waterWaveView.stopPulse();
    }

    /**
     * One handler serves every control. Each branch updates state through BatteryModeManager or
     * ConfStore, redraws and reports a stat id.
     */
    @Override
    public void onClick(View v)
    {
        if (v == tapButton)
        {
            animateWaveColor();
            waterWaveView.startIndeterminate();
            // Wide mode is the inverse of isInOneTapInterval.
            waterWaveView.setWideMode(! BatteryModeManager.getInstance().isInOneTapInterval());

            boolean isEnable = BatteryModeManager.getInstance().isInOneTapInterval();
            // Inside the interval, the page only refreshes after the wave animation, with a
            // released size of 0, so DelayedRefreshTask falls back to selectedAppsSize. Outside
            // the interval, the scene is killed and the mode is finished.
            if (isEnable)
            {
                postRefresh(waterWaveView.getAnimDuration(), 0);
            }
            else
            {
                finishBatteryMode();
                // 上报
                reportStatistics(382140);
            }
        }
        else if (v == smartSaveButton)
        {
            // Each mode button first turns saving on, then selects, switches and records the mode.
            setBatterySaveEnabled(true);
            updateSelectedButton(R.id.smart_save_but_layout);
            BatteryModeManager.getInstance().switchMode(1);
            recordCurrentMode();
            // 上报 ---- 点击智能按钮
            reportStatistics(382142);
        }
        else if (v == generalSaveButton)
        {
            setBatterySaveEnabled(true);
            updateSelectedButton(R.id.general_save_but_layout);
            BatteryModeManager.getInstance().switchMode(2);
            recordCurrentMode();
            // 上报 ---- 点击普通按钮
            reportStatistics(382143);
        }
        else if (v == superSaveButton)
        {
            // The first super-save tap goes through the confirmation dialog. Its confirm listener
            // runs the same three steps as the else branch.
            boolean showedSuperSaveTip = BatteryModeManager.getInstance().isSuperModeTipShown();
            if (! showedSuperSaveTip)
            {
                // 未提示过时，先弹出确认框
                showEnableDialog();
            }
            else
            {
                setBatterySaveEnabled(true);
                selectSuperSave();
                recordCurrentMode();
            }
        }
        else if (v == switchCheckBox)
        {
            // Saving is set to the inverse of the checkbox state read here.
            boolean isOneTapEnable = switchCheckBox.isChecked();
            setBatterySaveEnabled(! isOneTapEnable);

            long remainTime = BatteryUtils.estimateRemainingTime();
            // When checked, the available time is 0. Otherwise it is the progress percent of the
            // remaining estimate: progress 20 with 600 remaining gives 120.
            long availTime = (isOneTapEnable) ? 0 : (long) ((progressView.getProgress() * remainTime) / 100F);
            applyBatteryTime(availTime, remainTime, false);
            recordCurrentMode();
            // 上报 ---- 点击应急开关
            reportStatistics(382141);
        }
        else if (v == detailButton)
        {
            openSaveDetail();
            reportDetailClick();
            // 稍后回到顶部
            scrollToTopDelayed(400L);
        }
        else if (v == repairLayout)
        {
            openRepairActivity();
            // 上报 ---- 点击电池医生
            reportStatistics(382148);
            scrollToTopDelayed(400L);
        }
    }

    private void scrollToTopDelayed(long delay)
    {
        Runnable task = new ScrollToTopTask(this);
        BackgroundRunner.postDelayed(task, delay);
    }

    // 注册到管理类
    private void registerModeListener()
    {
        BatteryModeManager.getInstance().loadSelectedMode(new BatteryModeChangeListener(this));
    }

    /**
     * Maps stored mode ids 1, 2 and 3 to their button layouts. Any other id, including the -1 that
     * refreshViews passes when no mode exists, selects smart.
     */
    void selectSaveMode(int modeId)
    {
        if (modeId == 1)
        {
            // 智能
            updateSelectedButton(R.id.smart_save_but_layout);
        }
        else if (modeId == 2)
        {
            // 普通
            updateSelectedButton(R.id.general_save_but_layout);
        }
        else if (modeId == 3)
        {
            // 超强
            updateSelectedButton(R.id.super_save_but_layout);
        }
        else
        {
            // 用户尚未选择时，默认智能模式
            updateSelectedButton(R.id.smart_save_but_layout);
        }
    }

    // 更新选中的按钮
    private void updateSelectedButton(int layoutId)
    {
        // An unknown layout id touches no button and leaves progress at 0, which then drives the
        // ring and switch text.
        int progress = 0; // 百分比
        if (layoutId == R.id.smart_save_but_layout)
        {
            progress = 10;
            smartSaveButton.setSelected(true);
            generalSaveButton.setSelected(false);
            superSaveButton.setSelected(false);

            // 底部的图片
            smartSaveSelectedImage.setVisibility(View.VISIBLE);
            generalSaveSelectedImage.setVisibility(View.INVISIBLE);
            superSaveSelectedImage.setVisibility(View.INVISIBLE);

            // 颜色
            smartSaveButton.setTextColor(getColor(R.color.mode_battery_selected_color));
            generalSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            superSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            batteryModeDescView.setText(getString(R.string.battery_save_detail_header_smart));
        }
        else if (layoutId == R.id.general_save_but_layout)
        {
            progress = 20;
            smartSaveButton.setSelected(false);
            generalSaveButton.setSelected(true);
            superSaveButton.setSelected(false);

            // 底部的图片
            smartSaveSelectedImage.setVisibility(View.INVISIBLE);
            generalSaveSelectedImage.setVisibility(View.VISIBLE);
            superSaveSelectedImage.setVisibility(View.INVISIBLE);

            // 颜色
            smartSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            generalSaveButton.setTextColor(getColor(R.color.mode_battery_selected_color));
            superSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            batteryModeDescView.setText(getString(R.string.battery_save_detail_header_general));
        }
        else if (layoutId == R.id.super_save_but_layout)
        {
            progress = 30;
            smartSaveButton.setSelected(false);
            generalSaveButton.setSelected(false);
            superSaveButton.setSelected(true);

            // 底部的图片
            smartSaveSelectedImage.setVisibility(View.INVISIBLE);
            generalSaveSelectedImage.setVisibility(View.INVISIBLE);
            superSaveSelectedImage.setVisibility(View.VISIBLE);

            // 颜色
            smartSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            generalSaveButton.setTextColor(getColor(R.color.mode_battery_unselected_color));
            superSaveButton.setTextColor(getColor(R.color.mode_battery_selected_color));
            batteryModeDescView.setText(getString(R.string.battery_save_detail_header_super));
        }

        // Each mode maps to a fixed percent: smart 10, general 20, super 30. That percent feeds
        // both the progress ring and the switch description.
        progressView.setProgressWithAnimation(progress);
        updateSwitchDesc(progress);
    }

    /**
     * Checked hides the mask and unchecked shows it.
     */
    private void setRootVisible(boolean visible)
    {
    	// 状态
        switchCheckBox.setChecked(visible);

        maskImage.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    // 超强省电
    final void selectSuperSave()
    {
        // Callers enable saving before this call and record the mode after it.
        updateSelectedButton(R.id.super_save_but_layout);
        BatteryModeManager.getInstance().switchMode(3);
        // 上报 ---- 点击超强按钮
        reportStatistics(382144);
    }

    // 应急开关
    void setBatterySaveEnabled(boolean isEnable)
    {
        // Writes S08 only when the stored value differs from the new one.
        boolean saveVal = ConfStore.getConfBoolean(KApplication.getAppContext(), "S08", false);
        if (saveVal != isEnable)
            ConfStore.setConfBoolean(KApplication.getAppContext(), "S08", isEnable);

        if(isEnable)
        {
            // The checkbox still holds its old state here. Going from off to on saves the current
            // brightness settings; if it is already on, brightness is checked for the current
            // mode.
            if (!switchCheckBox.isChecked())
            {
                BatteryModeManager.getInstance().saveBrightnessAutoMode();
                BatteryModeManager.getInstance().saveUserBrightness(false);
            }
            else
            {
                // Expects getCurrentMode to be non-null here.
                int currMode = BatteryModeManager.getInstance().getCurrentMode().getBatteryModeId();
                BatteryModeManager.getInstance().checkUserBrightness(currMode);
            }
        }
        else
        {
            BatteryModeManager.getInstance().saveUserBrightness(true);
        }

        // Must run after the branch above, because that branch reads the checkbox before this call
        // changes it.
        setRootVisible(isEnable);
        BatteryModeManager.getInstance().handleInitState(isEnable);
    }

    private void openRepairActivity()
    {
        Intent intent = new Intent(getActivity(), BatteryRepairActivity.class);
        getActivity().startActivity(intent);
    }

    private void openSaveDetail()
    {
        // Expects getCurrentMode to be non-null.
        int modeId = BatteryModeManager.getInstance().getCurrentMode().getBatteryModeId();

        Intent intent = BatterySaveDetailActivity.createIntent(getActivity(), modeId);
        getActivity().startActivity(intent);
    }

    // 结束本页，切换下页
    private void finishBatteryMode()
    {
        ScenesController controller = ScenesManager.getInstance().getController();
        // The switcher's type, not BatteryModeManager's mode, decides in recordSaveMode whether
        // the battery lock is released.
        int modeId = ScenesManager.getInstance().getSwitcher().getType();
        int sceneType = controller.getSceneType();
        // 场景类型 2 按 3 处理
        controller.killScene(false, null, sceneType == 2 ? 3 : sceneType, null);
        finishModeSelection(modeId);
    }

    private void refreshViews()
    {
        {
            // Falls back to -1 when no mode is stored, which selectSaveMode treats as smart.
            BatteryModeBean bean = BatteryModeManager.getInstance().getCurrentMode();
            int modeId = (bean != null) ? bean.getBatteryModeId() : - 1;
            selectSaveMode(modeId);
        }
        // Every visible string is reloaded from resources on each sendEvent.
        titleBar.setTitle(getString(R.string.main_layer_card_battery_title));
        tapView.updateButtonText();
        switchTitleView.setText(getString(R.string.mode_battery_switch_title));
        smartSaveButton.setText(getString(R.string.mode_battery_smart_save));
        generalSaveButton.setText(getString(R.string.mode_battery_general_save));
        superSaveButton.setText(getString(R.string.mode_battery_super_save));
        detailButton.setText(getString(R.string.mode_battery_detail_but));
        repairTitleView.setText(getString(R.string.battery_tool_bar));
        repairDescView.setText(getString(R.string.mode_battery_repair_desc));
        repairTimeView.setText(BatteryRepairUtil.getRepairDescription());
        waterWaveView.reloadStrings();
        tapView.setStateAndShow(1);
    }

    private void updateSwitchDesc(int progress)
    {
        // The switch text shows the progress percent of the estimated remaining time: 30 with 600
        // remaining passes 180 to formatMinutes. The wave only gets that time when the switch is
        // checked; otherwise it gets 0.
        long remainTime = BatteryUtils.estimateRemainingTime();
        long availTime = progress * remainTime / 100L;
        switchDescView.setText(String.format(getString(R.string.mode_battery_switch_desc), BatteryUtils.formatMinutes(progress * remainTime / 100L)));

        long time = (! switchCheckBox.isChecked()) ? 0 : availTime;
        applyBatteryTime(time, remainTime, false);
    }


    private void applyBatteryTime(long timeSpan, long totalSpan, boolean realTime)
    {
        // Stores timeSpan as extended time first, so batteryRemainingTime holds the refreshed
        // total before it is drawn against totalSpan.
        applyModeDuration(timeSpan, realTime);
        setWaveProgress(batteryRemainingTime, totalSpan);
    }

    private void setWaveProgress(long timeSpan, long totalSpan)
    {
        // Both longs are narrowed to int for the wave view.
        waterWaveView.setTimes((int) timeSpan, (int) totalSpan);
    }

    @Override
    public void onLoadFinished(List execItems)
    {

    }

    @Override
    public void onKillUpdate(int totalSize)
    {

    }

    @Override
    public void onKillFinished(int sceneType, long releasedSize)
    {
        // After a scene kill, the page refreshes 500 ms later with the freed size.
        postRefresh(500L, releasedSize);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Because the listener is removed here, onKillFinished only arrives between a sendEvent
        // and the next resume or sendMessage.
        ScenesManager.getInstance().getController().removeListener(this);
        waterWaveView.cancelAnimation();
    }

    private void reportStatistics(int statId)
    {
        FastReportManager.reportActionData(statId);
    }

    private void reportDetailClick()
    {
        BatteryModeBean bean = BatteryModeManager.getInstance().getCurrentMode();
        // Mode 3 reports 382147, mode 2 reports 382146 and any other mode 382145. The bean must be
        // non-null.
        int statId = 2 == bean.getBatteryModeId() ? 382146 : 382145;
        StatsReporter.report(3 == bean.getBatteryModeId() ? 382147 : statId);
    }

    // 时间文字颜色渐变
    public void animateWaveColor()
    {
        // The animation only starts when the time color is not already the end value. Once
        // TimeColorResetListener has set that value, later taps skip the animation until some
        // other color is set.
        if (waterWaveView.getTimeColor() != 0xff009688)
        {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), 0xfff8375a, 0xff009688);
            animator.setDuration(1500L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new TimeColorUpdateListener(this));
            animator.addListener(new TimeColorResetListener(this));
            animator.start();
        }
    }

    final void setWaveColor(int color)
    {
        // Does nothing until createRootView has assigned waterWaveView.
        if (waterWaveView != null)
        {
            waterWaveView.setTimeColor(color);
        }
    }

    private void postRefresh(long delay, long releasedSize)
    {
        // DelayedRefreshTask plays the transition and applies the larger of the released size and
        // selectedAppsSize.
        BackgroundRunner.postDelayed(new DelayedRefreshTask(this, releasedSize), delay);
    }

    // 根据释放的内存换算延长时间，至少 60
    void applyRemainingTime(long releasedSize)
    {
        // The freed fraction is releasedSize over total memory in float: 512 of 4096 gives 0.125
        // to estimateDrainSeconds. The result is then floored at 60 and saved with realTime true.
        long time = Math.max(BatteryUtils.estimateDrainSeconds(releasedSize * 1.0F / MemoryUtil.getTotalMemory() * 1.0F), 60L);
        BatteryModeManager.getInstance().saveOneTapTime();
        applyBatteryTime(time, BatteryUtils.estimateRemainingTime(), true);
    }

    private void postWaveRefresh(long delay)
    {
        // Posts a NoOpTask, whose run is empty.
        BackgroundRunner.postDelayed(new NoOpTask(this), delay);
    }

    private void postTimerTask(long delay)
    {
        BackgroundRunner.postDelayed(new LayerTimerTask(this), delay);
    }

    private void showEnableDialog()
    {
        // The dialog is shown first and configured afterwards. Outside touches do not close it,
        // and the positive button runs BatteryModeConfirmListener.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.show();
        dialog.setContentText(Html.fromHtml(getString(R.string.battery_mode_confirm_desc)));
        dialog.setTitleIcon(getDrawable(R.drawable.prompt_common_popwindow));
        dialog.setTitle(R.string.main_layer_card_battery_title);
        dialog.setNegativeButtonText(R.string.battery_mode_confirm_cancel);
        dialog.setPositiveButtonText(R.string.battery_mode_confirm_enable);
        dialog.setPositiveButtonStyle(0);
        dialog.setNegativeButtonStyle(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButtonListener(new BatteryModeCancelListener(this, dialog));
        dialog.setPositiveButtonListener(new BatteryModeConfirmListener(this, dialog));
    }

    @Override
    public void onHideFinished()
    {
        waterWaveView.resume();
    }

    @Override
    public void onReset()
    {
        waterWaveView.pauseWave();
    }

    @Override
    public int getPageId()
    {
        return 3;
    }

    @Override
    public BaseLayerAnimation createDialog(int fromLayer, int toLayer, Object... args)
    {
        BaseLayerAnimation animation;
        // readStateFlag returns the previous keepWaterWave when args carry no flag.
        keepWaterWave = readStateFlag(args);
        // For a 3 to 1 move with the flag set, builds a 1 s FadeTransition. It starts at the top
        // taken from args[0] and moves by the height difference: a dimension of 300 and a stored
        // height of 200 give a dy of 100.
        if (keepWaterWave && fromLayer == 3 && toLayer == 1)
        {
            float top = 0, height;
            {
                try
                {
                    Object[] values = (Object[]) args[0];
                    top = (float) values[0];
                    height = (float) values[1];
                }
                catch (Throwable ignore)
                {
                    // On bad args[0], top may already be set while height falls back to 0, so dy
                    // becomes the full dimension.
                    height = 0;
                }
            }
            float directH = AppContextHolder.getAppContext().getResources().getDimension(R.dimen.mode_battery_top_view_height);
            float dy = directH - height;
            animation = new FadeTransition(1000L, null, true, fromLayer, toLayer, getContentView(), true, top, dy);
        }
        else
        {
            animation = super.createDialog(fromLayer, toLayer, args);
        }
        return animation;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event)
    {
        // Back closes the layer the same way the title bar does and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 隐藏本页
            exitBatteryLayer();
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }

    /**
     * Reads args[1] as an Object[] and returns its element 1 as the flag. A missing or short
     * array, or a bad cast, keeps the previous value.
     */
    private boolean readStateFlag(Object... args)
    {
        try
        {
            boolean readDefaultFlag = (args == null || args.length <= 1);
            if (! readDefaultFlag)
            {
                Object[] states = (Object[]) args[1];
                readDefaultFlag = (states == null || states.length <= 1);
                if (! readDefaultFlag)
                {
                    boolean keepWaterWave = (boolean) states[1];
                    return keepWaterWave;
                }
            }
        }
        catch (Throwable ignored)
        {
        }
        return keepWaterWave; /// keep last config.
    }

    @Override
    public Object[] getStateArgs()
    {
        float offset = waterWaveView.getY();
        float height = waterWaveView.getHeight();
        // Returns the wave view's top and height, in the same order createDialog reads from
        // args[0].
        return new Object[]{offset, height};
    }

    @Override
    public void onTransition(int fromLayer, int toLayer)
    {
        super.onTransition(fromLayer, toLayer);

        // Moving from 3 to 1 re-enables the magic ball rings and restarts the wave drawing and
        // animation.
        if (fromLayer == 3 && toLayer == 1)
        {
            MagicBallLayer.getInstance().setRingsEnabled(true);
            waterWaveView.setDrawWaterWave(true);
            waterWaveView.startAnimation();
        }
    }

    @Override
    public void onPageChange(int fromPage, int toPage)
    {
        super.onPageChange(fromPage, toPage);

        // In both directions the wave is drawn only when keepWaterWave is false. Entering 3 also
        // disables the rings and stops the animation.
        if (fromPage == 1 && toPage == 3)
        {
            waterWaveView.setDrawWaterWave(!keepWaterWave);
        	MagicBallLayer.getInstance().setRingsEnabled(false);
            waterWaveView.stopAnimation();
        }
        else if (fromPage == 3 && toPage == 1)
        {
            waterWaveView.setDrawWaterWave(!keepWaterWave);
        }
    }

    /**
     * Saves the one-tap time, records a finish-page visit, then applies the lock rule for the
     * given mode id.
     */
    private void finishModeSelection(int modeId)
    {
        BatteryModeManager.getInstance().saveOneTapTime();
        FinishPageVisitTracker.getInstance().recordVisit();
        recordSaveMode(modeId);
    }

    private void recordSaveMode(int modeId)
    {
        // Only mode 2 releases the battery scenes lock and sets scenesLockTriggered; other ids
        // change nothing.
        if (2 == modeId)
        {
            ScenesManager.getInstance().setLock("scenes_lock_key_battery", false);
            scenesLockTriggered.set(true);
        }
    }

    // 记录当前的参数
    final void recordCurrentMode()
    {
        recordSaveMode(ScenesManager.getInstance().getSwitcher().getType());
    }

    // 关闭本页
    final void exitBatteryLayer()
    {
        // Sends keepWaterWave and the lock flag, in that order, with the call to layer 1.
        Object[] args = new Object[]{ keepWaterWave, scenesLockTriggered.get() };
        postLayerCall(1, true, args);
    }

    private void applyModeDuration(long time, boolean animated)
    {
        if (animated)
        {
            // With animated true, a time no greater than the one-tap extend time gets a
            // RandomFloatUtil value times 60 added. If that value were 5, a time of 120 would
            // become 420. The += narrows the float sum back to long.
            boolean applyExtraTime = (BatteryModeManager.getInstance().getOneTapExtendTime() >= time);
            if (applyExtraTime)
            {
                time += RandomFloatUtil.randomFloat(1, 10, 0) * 60.0F;
            }
            BatteryModeManager.getInstance().saveExtendTime(time, true);
        }
        else
        {
            BatteryModeManager.getInstance().saveExtendTime(time, false);
        }
        // Reads back the saved total so later wave draws use it.
        batteryRemainingTime = BatteryModeManager.getInstance().getTotalExtendTime();
    }

}
