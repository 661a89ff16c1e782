/*
 * A page layer (page id 2) that lists running apps in a four-column grid, lets the user check
 * them, and asks the scenes controller to kill the checked ones before posting a result layer.
 * sendEvent registers the data listener, then either loads a ScanStateBean passed in the event or
 * asks the controller for apps while a header counter animates. loadData runs once per cycle: it
 * fills allApps, binds the views, and registers the accessibility callback with the root or the
 * non-root manager. The bottom button leads through handleBottomAction to cleanSelectedApps, which
 * requests the kill and slides the checked items out. sendMessage calls resetLayerState, which
 * undoes these steps so a later event can load again.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import android.animation.ValueAnimator;
import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.uilib.PopupListMenu;
import com.solviren.common.uilib.PopupMenuItem;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.common.utils.misc.BatteryRepairUtil;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessLogHelper;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanManager;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.solviren.kingmaster.utils.ShortcutUtil;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.page.layer.bean.ResultLayerBean;
import com.solviren.master.main.ui.page.layer.bean.ScanStateBean;
import com.solviren.master.main.ui.page.layer.running.GuideCounter;
import com.solviren.master.main.ui.page.layer.running.MemoryGuideDialog;
import com.solviren.master.main.ui.page.layer.running.StatusLoader;
import com.solviren.master.main.ui.page.scenes.ScenesController;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.master.main.ui.shortcut.ShortcutPrefs;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.view.ColorWaveView;
import com.solviren.masterlib.layer.view.MagicBallLayer;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.FadeTransition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KmMemoryViewLayer extends BaseResultLayer
{
    /**
     * Shows memoryValue once loaded; before that it is the target of the count animation started
     * in sendEvent.
     */
    private TextView headNumberText;
    // 头部数字的单位
    private TextView headUnitText;
    private TextView headDownText;
    private TextView headUpText;
    private TextView tipsTitleText;
    private boolean hasApps;
    private boolean isAccessibilityOn;
    private ImageView selectIcon;
    private RecyclerView appsRecyclerView;
    /**
     * Apps shown in the grid, filled by addApps; select-all, clean and the tip count all work over
     * this list.
     */
    List allApps = new ArrayList();
    /**
     * Read by animateItemsOut at the same index as the recycler's children; checked entries are
     * removed from it after their animations are scheduled.
     */
    List selectedApps = new ArrayList();
    /**
     * Apps checked for cleaning, gathered over every cleanSelectedApps call without duplicates and
     * handed to the result bean.
     */
    private List pendingApps = new ArrayList();
    private View backContainer;
    private View backArrow;
    private TextView titleText;
    private View settingButton;
    private TextView finishButton;
    private View bodyContainer;
    private View noAppContainer;
    private TextView noAppTip;
    private ColorWaveView waveView;
    /**
     * Recreated in each bindLayerView; animateItemsOut turns its scrolling off while items slide
     * out.
     */
    private KmMemoryViewLayer$CustomGridLayoutManager layoutManager;
    private Handler uiHandler;
    private ValueAnimator countAnimator;
    ImageView superMarkView;
    private ImageView logMarkView;
    /**
     * Scene type read in sendEvent and reported as the kill scene id in the result bean.
     */
    private int baseScore;
    /**
     * Parsed from the transition arguments in createDialog, sent back by returnToMain, and used to
     * hide the wave view.
     */
    private boolean isTriggered;
    private View.OnClickListener clickListener = new TitleBarClickListener(this);
    ScenesController mainController;
    private ScanStateBean layerBean;
    /**
     * Passed as the type argument when sendEvent loads data directly.
     */
    private int loadType;
    int defaultType;
    /**
     * Value 3 makes resetLayer reuse a stored squeeze percent; it is also reported as the killed
     * type.
     */
    int launchType;
    long startTime;
    int memoryValue;
    /**
     * Guards loadData so only the first call after construction or reset does any work.
     */
    boolean isLoaded;
    /**
     * While false, handleBottomAction does nothing when apps are listed; loadData and
     * resetLayerState both clear it.
     */
    boolean isPendingAction;
    /**
     * Read from RootCommandExecutor in loadData; it chooses the listener manager, the super mark
     * and the clean path.
     */
    boolean isRootMode;
    /**
     * Together with isRootMode, lets the bottom action clean at once instead of first running the
     * accessibility check task.
     */
    boolean isBusy;
    boolean isCleaning;
    boolean isCleanFinished;
    /** Set when the kill animation of the items has ended (ResumeTask). */
    boolean isPaused;
    /** Set when the kill has finished (ListDataListener); the later of the two shows the result. */
    boolean isAnimating;
    AppListAdapter appAdapter;
    PopupListMenu settingsPopup;
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private DialogInterface.OnDismissListener dismissListener = new DismissListener(this);
    /**
     * Registered with ProcessCleanManager in root mode, otherwise with ProcessAccessManager, and
     * removed from the same one on reset.
     */
    private AccessListener accessibilityCallback;

    private ListDataListener dataListener;
    StatusLoader runningTracker;
    GuideCounter runningChecker;
    MemoryGuideDialog confirmDialog;

    /**
     * Copied from layerBean.isRunning() in loadData; setRootVisible schedules a refresh only when
     * it is set.
     */
    private boolean isAutoCheck;

    /**
     * The dialog is given runningChecker, so the dialog and isPermissionGranted read the same
     * guide counter.
     */
    public KmMemoryViewLayer(@NonNull Context context, @NonNull PageHost contract)
    {
        super(context, contract);
        loadType = 1;
        defaultType = 2;
        isTriggered = false;
        accessibilityCallback = new AppListCallback( this );
        uiHandler = new Handler();
        mainController = ScenesManager.getInstance().getController();
        dataListener = new ListDataListener( this );
        runningTracker = new StatusLoader( true );
        runningChecker = new GuideCounter( getContext() );
        confirmDialog = new MemoryGuideDialog( getContext(),
                com.kingstudio.purify.R.style.MyDialog );
        confirmDialog.setup( runningChecker );
    }

    /**
     * Inflates the layout and caches every view; bindLayerView and the header methods assume these
     * fields are set.
     */
    @Override
    protected View createRootView()
    {
        View view = getInflater().inflate( com.kingstudio.purify.R.layout.memory_detect_content_layout, null );
        appsRecyclerView = ( RecyclerView ) view.findViewById( com.kingstudio.purify.R.id.apps_recycler_view );
        backContainer = view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_back_container );
        backArrow = view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_back_array );
        settingButton = view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_setting );
        titleText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_name );
        finishButton = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.finish_page_btn );
        headNumberText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.memory_head_number );
        headUnitText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.memory_head_unit );
        headDownText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.memory_head_down_text );
        headUpText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.memory_head_up_text );
        tipsTitleText = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.apps_recycler_view_tips_title );
        selectIcon = ( ImageView ) view.findViewById( com.kingstudio.purify.R.id.apps_recycler_view_tips_select );
        superMarkView = ( ImageView ) view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_super_mark );
        logMarkView = ( ImageView ) view.findViewById( com.kingstudio.purify.R.id.memory_layer_title_bar_log_mark );
        bodyContainer = view.findViewById( com.kingstudio.purify.R.id.memory_body_container );
        noAppContainer = view.findViewById( com.kingstudio.purify.R.id.no_app_container );
        noAppTip = ( TextView ) view.findViewById( com.kingstudio.purify.R.id.no_app_tip );
        waveView = ( ColorWaveView ) view.findViewById( com.kingstudio.purify.R.id.memory_color_wave );
        return view;
    }

    @Override
    public void sendEvent( int eventType, int eventCode, Object... eventData)
    {
        super.sendEvent( eventType, eventCode, eventData );
        // 记录当前场景 id
        baseScore = ScenesManager.getInstance().getSwitcher().getType();
        // The data listener is added on every event; resetLayerState removes it.
        mainController.addListener( dataListener );
        // A bean that is enabled or carries items is loaded at once; otherwise the controller is
        // asked for apps and the header counts up until data comes in.
        if( hasLaunchData(eventData))
        {
            loadData( loadType, eventData );
        }
        else
        {
            // 通过控制器，获取数据
            mainController.refreshApps();
            startCountAnimation( headNumberText );
        }
        if (AccessSettings.isAccess21Enabled(KApplication.getAppContext()))
        {
            // 启动通知栏入口任务
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        }
    }

    /**
     * Animates from 0 to ScenesManager's battery level over 3000 ms; each frame goes to an
     * AnimationCountListener bound to the given view.
     */
    private void startCountAnimation(final TextView headNumberText2)
    {
        countAnimator = ValueAnimator.ofInt( 0, ScenesManager.getInstance().getBatteryLevel() );
        countAnimator.setDuration( 3000L );
        countAnimator.addUpdateListener(new AnimationCountListener(this,headNumberText2));
        countAnimator.start();
    }

    /**
     * Cancels and drops the animator, so calling it again or with no animation running does
     * nothing.
     */
    private void stopCountAnimation()
    {
        if ( countAnimator != null )
        {
            countAnimator.cancel();
            countAnimator = null;
        }
    }

    /**
     * Every message, after the superclass has handled it, resets the layer so the next event can
     * load afresh.
     */
    @Override
    public void sendMessage( int msgType, Object... msgData)
    {
        super.sendMessage( msgType, msgData );
        resetLayerState();
    }

    @Override
    public int getPageId()
    {
        return 2;
    }

    /**
     * The first argument must be a ScanStateBean, or the cast throws. An enabled bean counts as
     * data even with no items; a disabled bean with a null or empty list gives false.
     */
    private boolean hasLaunchData( Object[] args )
    {
        if ( args != null && args.length > 0 )
        {
            ScanStateBean bean = (ScanStateBean) args[0];
            List list_bean_item = bean.getItems();

            boolean isScanning = isResultReady(bean );
            if ( isScanning )
            { return true; }
            if ( list_bean_item != null && list_bean_item.size() > 0 )
            { return true; }
        }
        return false;
    }

    private boolean isResultReady(ScanStateBean bean )
    {
        return bean.isEnabled();
    }

    void loadData( int type, Object[] args )
    {
        if ( !isLoaded )
        {
            // Set before any other step, so a second event while this one is loading skips the
            // whole block.
            isLoaded = true;
            // Real data replaces the header count, so the animation is stopped first.
            stopCountAnimation();
            clearLists();
            isPendingAction = false;
            // 检测 Root 状态
            isRootMode = RootCommandExecutor.getInstance().hasRoot();
            // 检测是否开启辅助功能
            isAccessibilityOn = AccessSettings.isAccess15Enabled( getContext() );
            // 初始化内存管家数据
            layerBean = ( ScanStateBean ) args[0];
            isAutoCheck = layerBean.isRunning();
            // 获取应用列表
            List list = layerBean.getItems();
            // True only for a non-null, non-empty item list; it picks the header colours, the
            // button text and which container shows.
            hasApps = ( list != null && list.size() > 0 ? true : false );
            if ( hasApps )
            {
                // addApps schedules the item-in tasks on the handler, so they run after the
                // binding below has set the adapter.
                addApps( list );
            }
            bindLayerView( getContentView(), hasApps );
            updateHeaderState( hasApps );
            requestAppList();

            if ( isRootMode )
            {
                ProcessCleanManager.getInstance().addListener( accessibilityCallback );
            }
            else
            {
                ProcessAccessManager.getInstance().addListener( accessibilityCallback );
            }
        }
    }

    /**
     * Posts a RefreshTask on the background runner after 1000 ms only when auto-check was set and
     * the argument is true.
     */
    private void setRootVisible( boolean checkBox )
    {
        if ( isAutoCheck && checkBox )
        {
            BackgroundRunner.postDelayed( new RefreshTask( this ), 1000L );
        }
    }

    /**
     * Wires listeners and labels, builds the grid and popup menu, and fills the header. The log
     * mark shows only without accessibility, and the super mark only without root.
     */
    private void bindLayerView( View view, boolean hasApps )
    {
        updateSelectAllIcon();
        headUpText.setText( getString( com.kingstudio.purify.R.string.memory_head_tip_memory_full ) );
        finishButton.setText( com.kingstudio.purify.R.string.main_page_purify_button_memory );
        noAppTip.setText( com.kingstudio.purify.R.string.memory_great_des );
        // 返回控件
        backArrow.setOnClickListener( clickListener );
        // 标题点击事件
        titleText.setOnClickListener( clickListener );
        // 设置按钮
        settingButton.setOnClickListener( clickListener );
        // 选择全选
        selectIcon.setOnClickListener( clickListener );
        // 底部按钮
        finishButton.setOnClickListener( clickListener );
        if ( !isAccessibilityOn )
        {
            // 显示日志按钮
            logMarkView.setVisibility( View.VISIBLE );
            logMarkView.setOnClickListener( clickListener );
            logMarkView.setImageResource( com.kingstudio.purify.R.drawable.root_log_icon );
        }
        else
        {
            // 隐藏log按钮
            logMarkView.setVisibility( View.GONE );
        }
        if ( !isRootMode )
        {
            // 显示super标示
            superMarkView.setVisibility( View.VISIBLE );
            superMarkView.setOnClickListener( clickListener );
        }
        else
        {
            superMarkView.setVisibility( View.GONE );
        }
        // 设置菜单按钮
        settingButton.setVisibility( View.VISIBLE );
        // 内存管家头部标题
        titleText.setText( getString( com.kingstudio.purify.R.string.main_layer_card_memory_title ) );
        // A new four-column manager on each bind, with scrolling on until an item-out animation
        // freezes it.
        layoutManager = new KmMemoryViewLayer$CustomGridLayoutManager( this, getContext(), 4 );
        // 允许列表滚动
        layoutManager.setScrollEnabled( true );
        appsRecyclerView.setLayoutManager( layoutManager );
        // 设置RecyclerView适配器
        appAdapter = new AppListAdapter( this );
        appsRecyclerView.setAdapter( appAdapter );
        // 设置Settings菜单
        List setting_items = buildSettingItems();
        settingsPopup = new PopupListMenu( getContext(), settingButton, false );
        // 设置菜单内容
        settingsPopup.setItems( setting_items );
        // 设置项目点击事件
        settingsPopup.setOnItemClickListener( itemClickListener );
        // Must run before the header number is set, because it computes memoryValue.
        resetLayer();
        headNumberText.setText( String.valueOf( memoryValue ) );
        String memory_percent = getString( com.kingstudio.purify.R.string.memory_head_tip_memory_left );
        SizeAndUnit unitData = CalculateUtil.toSizeAndUnit( MemoryUtil.getAvailMemory() );
        // Available memory, converted to a size with its unit, is put into the string template.
        headDownText.setText( String.format( memory_percent, unitData.toString() ) );
        String tip_text = getString( com.kingstudio.purify.R.string.memory_recycler_tip );
        // The count reflects allApps at bind time; later changes to the list do not update it.
        tipsTitleText.setText( String.format( tip_text, Integer.valueOf( allApps.size() ) ) );
        confirmDialog.setOnDismissListener( dismissListener );
    }

    /**
     * Starts from ScenesManager's battery level. When launchType is 3 and a valid squeeze result
     * exists, the stored percent is used; otherwise the current value is stored.
     */
    private void resetLayer()
    {
        int batteryLevel = ScenesManager.getInstance().getBatteryLevel();
        memoryValue = batteryLevel;
        if ( launchType == 3 && MemorySqueezeManager.getInstance().isResultValid() )
        {
            memoryValue = MemorySqueezeManager.getInstance().loadSqueezePercent();
        }
        else
        {
            MemorySqueezeManager.getInstance().updateSqueezePercent( 0L, memoryValue, true );
        }
        // A non-positive value or one more than 10 away from the base falls back to the base: base
        // 60 with stored 75 differs by 15 and becomes 60, while stored 68 is kept.
        if ( ( memoryValue <= 0 ) || ( Math.abs( memoryValue - batteryLevel ) > 10 ) )
        {
            memoryValue = batteryLevel;
        }

        if (AccessSettings.isAccess21Enabled(KApplication.getAppContext()))
        {
            // 启动通知栏入口任务
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        }
    }

    /**
     * Apps present gives red digits, the purify label and the list; none gives black digits, the
     * finish label and the empty container. INVISIBLE keeps the hidden container's layout space.
     */
    void updateHeaderState( boolean hasApps )
    {
        int color = getColor( hasApps ? com.kingstudio.purify.R.color.standard_red
                : com.kingstudio.purify.R.color.standard_font_black );
        headNumberText.setTextColor( color );
        headUnitText.setTextColor( color );
        int text = hasApps ? com.kingstudio.purify.R.string.main_page_purify_button_memory
                : com.kingstudio.purify.R.string.finish_page_btn;
        finishButton.setText( text );
        if ( hasApps )
        {
            bodyContainer.setVisibility( View.VISIBLE );
            noAppContainer.setVisibility( View.INVISIBLE );
        }
        else
        {
            bodyContainer.setVisibility( View.INVISIBLE );
            noAppContainer.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Only in non-root mode, the accessibility check task runs on the background executor.
     */
    private void requestAppList()
    {
        if ( !isRootMode )
        {
            BackgroundExecutor.execute( new AccessibilityCheckTask( this ) );
        }
    }

    /**
     * A single whitelist entry; itemClickListener handles its clicks.
     */
    private List buildSettingItems()
    {
        List itemList = new ArrayList();
        itemList.add( new PopupMenuItem( getString( com.kingstudio.purify.R.string.unroot_setting_whitelist ), false ) );
        return itemList;
    }

    /**
     * Item i is posted after i*100 ms, so five apps start at 0, 100, 200, 300 and 400 ms.
     */
    public synchronized void animateItemsIn()
    {
        int total = allApps.size();
        for ( int i = 0; i < total; i++ )
        {
            uiHandler.postDelayed( new AddAppItemTask( this, i, total ), 100L * i );
        }
    }

    /**
     * Scrolling is frozen first so the children being animated keep their positions. The child at
     * index starts its slide at index*100 ms, but only when selectedApps has an entry there, whose
     * checked flag is read now.
     */
    private synchronized void animateItemsOut( RecyclerView recyclerView )
    {
        layoutManager.setScrollEnabled( false );
        int count = recyclerView.getChildCount();
        for ( int index = 0; index < count; index++ )
        {
            View view = recyclerView.getChildAt( index );
            if ( selectedApps.size() > index )
            {
                boolean checked = ( (AppEntity) selectedApps.get( index ) ).isCheck();
                if ( view != null )
                {
                    final Animation animationSet = createItemAnimation();
                    uiHandler.postDelayed( new StartAnimationTask( this, checked, view, animationSet ), index * 100L );
                }
            }
        }
        // ResumeTask runs after the last slide has started plus its 500 ms length: six children
        // give 6*100+500 = 1100 ms.
        uiHandler.postDelayed( new ResumeTask( this ), 100L * count + 500L );

        AppEntity tempItem;
        // The tasks above have already captured each checked flag, so removing checked entries
        // here does not change which views slide.
        for ( Iterator iterator = selectedApps.iterator(); iterator.hasNext(); )
        {
            tempItem = (AppEntity) iterator.next();
            if ( tempItem.isCheck() )
            {
                iterator.remove();
            }
        }
    }

    private void resetLayerState()
    {
        isLoaded = false;
        // Removes every pending item-in, item-out and ResumeTask callback, so none of them runs
        // against the cleared lists.
        uiHandler.removeCallbacksAndMessages( null );
        clearLists();
        isPendingAction = false;
        appAdapter = null;
        if ( appsRecyclerView != null )
        {
            appsRecyclerView.setAdapter( null );
        }
        mainController.removeListener( dataListener );
        isCleanFinished = false;
        isCleaning = false;
        isPaused = false;
        isAnimating = false;
        if ( superMarkView != null )
        {
            superMarkView.clearAnimation();
        }
        // Removes the callback from the manager matching the current isRootMode, the same choice
        // loadData made when it registered.
        if ( isRootMode )
        {
            ProcessCleanManager.getInstance().removeListener( accessibilityCallback );
        }
        else
        {
            ProcessAccessManager.getInstance().removeListener( accessibilityCallback );
        }
        stopCountAnimation();
    }

    final void clearLists()
    {
        allApps.clear();
        selectedApps.clear();
        pendingApps.clear();
    }

    /**
     * Slides an item left by the whole parent width while fading it from 1 to 0 over 500 ms.
     * Fill-after keeps it hidden at the end, and a new set is built for each child.
     */
    private Animation createItemAnimation()
    {
        final AnimationSet animationSet;
        Animation transAnim = new TranslateAnimation( Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT,
                -1, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f );

        Animation alphaAnim = new AlphaAnimation( 1, 0 );

        animationSet = new AnimationSet( true );

        animationSet.addAnimation( transAnim );

        animationSet.addAnimation( alphaAnim );

        animationSet.setDuration( 500L );

        animationSet.setFillAfter( true );
        return animationSet;
    }

    final void finishWithResult()
    {
        // The result is posted to layer 4 only when the screen state is not already 4.
        boolean level = getScreenState() != 4;
        if ( level )
        {
            postLayerCall( 4, false, new Object[] { buildResultBean() } );
        }
    }

    private ResultLayerBean buildResultBean()
    {
        ResultLayerBean resultLayerBean = new ResultLayerBean();

        // Clean gain is 100 minus the bean's progress, at least 1: progress 97.5 gives 2.5,
        // progress 99.6 gives 1, and with no bean it is 100 - 80 = 20.
        resultLayerBean.setCleanPromoted( Math.max( 100.0F - ( ( layerBean != null ) ? layerBean.getProgress() : 80.0F ), 1.0F ) );
        resultLayerBean.setKilledAppList( pendingApps );
        resultLayerBean.setMemoryPromoted( startTime );

        resultLayerBean.setKilledType( launchType );
        resultLayerBean.setBatteryPromoted( BatteryRepairUtil.getMemoryUsagePercent( pendingApps ) );
        resultLayerBean.setKillScenesId( baseScore );
        resultLayerBean.setBatteryTimePromoted( BatteryRepairUtil.getUsageSeconds( pendingApps ) );

        // The same usage seconds placed in the bean are also written to the access log.
        AccessLogHelper.recordBatteryTime( getContext(), BatteryRepairUtil.getUsageSeconds( pendingApps ) );
        return resultLayerBean;
    }

    private void addApps( List list )
    {
        allApps.addAll( list );
        animateItemsIn();
    }

    /**
     * If every app is checked, all are unchecked; otherwise all are checked. An empty list counts
     * as all checked, so nothing changes except the icon refresh.
     */
    final void toggleSelectAll()
    {
        boolean checkBox = !isAllSelected();

        Iterator appIterator = allApps.iterator();

        AppEntity app_entity;
        while ( appIterator.hasNext() )
        {
            app_entity = (AppEntity) appIterator.next();
            app_entity.setCheck( checkBox );
        }

        if ( appAdapter != null )
        {
            appAdapter.notifyDataSetChanged();
        }

        updateSelectAllIcon();

    }

    final void updateSelectAllIcon()
    {
        int src = isAllSelected() ? com.kingstudio.purify.R.drawable.ic_select_all
                : com.kingstudio.purify.R.drawable.ic_select_none;
        selectIcon.setImageResource( src );
    }

    /**
     * Stops at the first unchecked app and returns false; an empty list or a list where all are
     * checked returns true.
     */
    private boolean isAllSelected()
    {
        Iterator app_iterator = allApps.iterator();
        AppEntity app_entity;
        do
        {
            if ( !app_iterator.hasNext() )
            { return true; }
            app_entity = (AppEntity) app_iterator.next();
        }
        while ( app_entity.isCheck() );
        return false;
    }

    /**
     * pendingApps keeps entries from earlier calls without duplicates, while itemList holds only
     * the packages checked now. The branch tests itemList, so the kill is requested only when
     * some app is checked now.
     */
    final void cleanSelectedApps()
    {
        List itemList = new ArrayList();
        AppEntity app_entity;
        Iterator app_iterator = allApps.iterator();
        while ( app_iterator.hasNext() )
        {
            app_entity = (AppEntity) app_iterator.next();
            if ( app_entity.isCheck() )
            {
                if ( !pendingApps.contains( app_entity ) )
                {
                    pendingApps.add( app_entity );
                }
                itemList.add( app_entity.getAppPkg() );
            }
        }
        if ( !itemList.isEmpty() )
        {
            // The data listener is passed so the controller can report when the kill finishes; the
            // item-out animation starts right away.
            mainController.killAndNotify( true, itemList, dataListener );
            animateItemsOut( appsRecyclerView );
        }
        else
        {
            // Nothing is checked now, so the user gets a toast and no kill is requested.
            ToastUtil.show( AppContext.getContext().getString( com.kingstudio.purify.R.string.running_selected_toast ) );
        }
    }

    /**
     * No apps returns to the main page; apps listed but no pending action does nothing. Root or
     * busy cleans at once and adds the shortcut; otherwise a background task checks accessibility
     * before cleaning.
     */
    final void handleBottomAction()
    {
        if ( !hasApps )
        {
            returnToMain();
        }
        else if ( !isPendingAction )
        {
            return;
        }
        else if ( isRootMode || isBusy )
        {
            cleanSelectedApps();
            addShortcut();
        }
        else
        {
            BackgroundExecutor.execute( new CleanAccessibilityCheckTask( this ) );
        }
    }

    /**
     * Granted when access 1 is enabled, or when the guide no longer needs showing and its time has
     * expired. For example, access off, guide not due and time expired gives true.
     */
    final boolean isPermissionGranted()
    {
        boolean isAccess = AccessSettings.isAccess1Enabled( getContext() );

        boolean isFirstTime = runningChecker.shouldShowDialogGuide();
        boolean expired = runningChecker.isDialogTimeExpired();

        return isAccess || ( !isFirstTime && expired );
    }

    /**
     * The app list is requested on every new intent; action_type 1 also triggers a clean.
     */
    @Override
    public void onNewIntent( Intent intent )
    {
        requestAppList();
        if ( intent != null && intent.getIntExtra( "action_type", 0x0 ) == 0x1 )
        {
            // The dismiss listener is cleared first so this dismissal does not run it before the
            // clean.
            confirmDialog.setOnDismissListener( null );
            confirmDialog.dismiss();
            cleanSelectedApps();
            addShortcut();
        }
    }

    final void returnToMain()
    {
        // Goes to layer 1 and carries isTriggered as the selection flag.
        postLayerCall( 1, true, new Object[] { Boolean.valueOf( isTriggered ) } );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        waveView.release();
    }

    /**
     * Wave view Y and height, which createDialog reads back as elements 0 and 1.
     */
    @Override
    public Object[] getStateArgs()
    {
        float wave_view_y = waveView.getY();
        float height = waveView.getHeight();

        Object wave_view_float_arr[] =
        {
                wave_view_y, height
        };
        return wave_view_float_arr;
    }

    /**
     * A fade is built only when isTriggered is set and the move is from layer 2 to layer 1. End Y
     * = head height + full wave height + wave margin − saved height; head 200, wave 300, margin 20
     * and saved height 150 give 370.
     */
    @Override
    public BaseLayerAnimation createDialog( int fromLayer, int toLayer, Object... initializerArgs )
    {
        isTriggered = parseSelectionFlag( initializerArgs );
        if ( isTriggered && fromLayer == 2 && toLayer == 1 )
        {
            float y = 0F;
            float itemY;

            try
            {
                // 取出上次保存的波浪视图 Y 坐标和高度
                Object arr[] = (Object[]) initializerArgs[0];
                y = (Float) arr[0];
                itemY = (Float) arr[1];
            }
            catch ( Throwable ignored )
            {
                itemY = 0F;
            }
            Resources resources = AppContextHolder.getContext().getResources();
            float maxWaveHeight = resources.getDimension( com.kingstudio.purify.R.dimen.memory_layer_head_height );
            maxWaveHeight += ColorWaveView.getFullHeight();
            float endY = maxWaveHeight
                    + resources.getDimension( com.kingstudio.purify.R.dimen.memory_layer_wave_margin_top ) - itemY;
            return new FadeTransition( 1000L, null, true, fromLayer, toLayer, getContentView(), true, y, endY );
        }
        else
            return super.createDialog( fromLayer, toLayer, initializerArgs );
    }

    /**
     * Reads args[1] as an Object[] and its element 1 as a Boolean; a short array, a wrong type or
     * a null flag keeps the current isTriggered.
     */
    private boolean parseSelectionFlag( Object[] args )
    {
        try
        {
            if ( args != null && args.length > 1 )
            {
                Object[] arr = (Object[]) args[1];
                if ( arr != null && arr.length > 1 )
                { return (Boolean) arr[1]; }
            }
        }
        catch ( Throwable ignored )
        {}
        return isTriggered;
    }

    @Override
    public boolean onKeyEvent( int key, KeyEvent event )
    {
        boolean back;
        // Key code 4 is KEYCODE_BACK; back always returns to the main page and reports the key as
        // handled.
        if ( key == 4 )
        {
            returnToMain();
            back = true;
        }
        else
        {
            back = super.onKeyEvent( key, event );
        }
        return back;
    }

    @Override
    public void onTransition( int current, int target )
    {
        super.onTransition( current, target );
        // On the move from 2 to 1 the magic ball rings are turned back on and the wave is shown
        // and started.
        if ( current == 2 && target == 1 )
        {
            MagicBallLayer.getInstance().setRingsEnabled( true );
            if ( waveView != null )
            {
                // 显示颜色波浪
                waveView.setVisibility( View.VISIBLE );
                // 开启颜色波浪动画
                waveView.start();
            }
        }
    }

    @Override
    public void onPageChange( int current, int target )
    {
        super.onPageChange( current, target );
        // On the move from 1 to 2 the rings are turned off and the wave stopped; in both
        // directions it is hidden while isTriggered is set.
        if ( current == 1 && target == 2 )
        {
            MagicBallLayer.getInstance().setRingsEnabled( false );
            if ( waveView != null )
            {
                waveView.setVisibility( isTriggered ? View.INVISIBLE : View.VISIBLE );
                waveView.stop();
            }
        }
        else if ( current == 2 && target == 1 && waveView != null )
        {
            waveView.setVisibility( isTriggered ? View.INVISIBLE : View.VISIBLE );
        }
    }

    /**
     * Requests the launcher shortcut only once, recording in ShortcutPrefs that it has been
     * created.
     */
    private void addShortcut()
    {
        boolean added = ShortcutPrefs.isMemoryShortcutCreated();
        if ( !added )
        {
            ShortcutUtil.handleMemoryShortcut( "com.android.launcher.action.INSTALL_SHORTCUT" );
            ShortcutPrefs.setMemoryShortcutCreated( true );
        }
    }
}
