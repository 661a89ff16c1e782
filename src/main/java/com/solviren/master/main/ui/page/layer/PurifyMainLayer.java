/*
 * Drives the main purify page layer: it builds the card list in a user-saved order, draws the
 * score ball through a wave renderer or the current scene's view, and reacts to scene, locale,
 * access and kill callbacks. A scene event (sendEvent) refreshes scene scores, then updateDisplay
 * animates the ball and updateTitle rebinds the title and every card. Background tasks post
 * handler messages (8, 9, 3, 1, 10001) that handleMessage turns into state, score and card
 * updates. A ball or purify-button click starts a kill through the ScenesController.
 * onKillFinished records the freed bytes and lets the 5.5-second check animation end before
 * results show. The scene listener, locale listener and access listeners set in setup are cleared
 * again in onResume.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.TaskRunner;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.root.wizard.RootWizardHelper;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessLogHelper;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleaner;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.kingmaster.utils.MemoryScoreCalculator;
import com.solviren.kingmaster.utils.NotificationHelper;
import com.solviren.master.ad.AdKeeperRegistry;
import com.solviren.master.ad.FullScreenAdKeeper;
import com.solviren.master.ad.NegativeScreenAdLoader;
import com.solviren.master.locale.LocaleChangeListener;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.solviren.master.main.ui.page.GuideConfig;
import com.solviren.master.main.ui.page.ScoreGuideManager;
import com.solviren.master.main.ui.page.layer.bean.ResultLayerBean;
import com.solviren.master.main.ui.page.layer.bean.ScanStateBean;
import com.solviren.master.main.ui.page.layer.cards.NotifyCleanCard;
import com.solviren.master.main.ui.page.layer.cards.TrashCard;
import com.solviren.master.main.ui.page.layer.cards.UninstallCard;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;
import com.solviren.master.main.ui.page.layer.titlebar.MainPageLayer;
import com.solviren.master.main.ui.page.scenes.SceneChangeListener;
import com.solviren.master.main.ui.page.scenes.SceneListener;
import com.solviren.master.main.ui.page.scenes.SceneSwitcher;
import com.solviren.master.main.ui.page.scenes.ScenesController;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.master.main.ui.page.ball.GlobalBall;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.layer.LayerAnimators;
import com.solviren.masterlib.layer.MainTitleLayer;
import com.solviren.masterlib.layer.card.BaseCard;
import com.solviren.masterlib.layer.card.CardIdMapper;
import com.solviren.masterlib.layer.card.CommCard;
import com.solviren.masterlib.layer.card.CommCardData;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.titlebar.TitleBarPresenter;
import com.solviren.masterlib.layer.view.ColorWaveView;
import com.solviren.masterlib.layer.view.MagicBallLayer;
import com.solviren.masterlib.layer.view.MagicBallView;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.FadeTransition;
import com.solviren.masterlib.layer.view.animation.ScaleClipTransition;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class PurifyMainLayer extends MainTitleLayer implements AccessListener, LocaleChangeListener, SceneListener, SceneChangeListener
{
    /**
     * Created lazily by showPopupMenu, which runs only on the first scene entry while the score
     * guide is not yet done.
     */
    private ScoreGuideManager popupMenu;
    /**
     * Read from the launching intent's "action_type" extra. Only value 1 acts, and
     * applyIntentAction resets it to 0 so the action runs once.
     */
    private int pendingAction = 0;
    /**
     * Both state fields start at -1 and change only in onStateChanged, where lastState takes the
     * old currentState before currentState takes the new code.
     */
    private int lastState = -1;
    private int currentState = -1;
    /**
     * The title bar presenter from createTitleBar. It gets first claim on back keys, every
     * activity result, locale title rebinds and message 10001.
     */
    private MainPageLayer contentView;
    /**
     * Set when a kill finishes while the screen state is not 1. The next sendEvent consumes it
     * with compareAndSet and forces a scene update.
     */
    private AtomicBoolean refreshPending = new AtomicBoolean(false);
    /**
     * Size from the last onKillFinished. It feeds the memory card's "after" text and the result
     * bean's memory and battery figures.
     */
    private long freedBytes;
    private int resultFlag;
    /**
     * Raw list from onLoadFinished, null until the first load. Its elements are cast to AppEntity
     * when sizes are summed.
     */
    private List appEntities;
    /**
     * Gates drawing of the ball and the value of isRunning. It changes only through
     * setRootVisible.
     */
    private boolean visible = true;
    /**
     * Draws the animated score while the first-run check or the progress animator runs. At other
     * times draw falls through to the scene view.
     */
    private GlobalBall waveRenderer = new GlobalBall();
    private Camera camera = new Camera();
    private Matrix matrix = new Matrix();
    float progress;
    float startAngle = 0.0F;
    /**
     * Degrees from updateRotation, in the range 0 to 180 (slightly more, because of the easing
     * overshoot). draw flips from the wave renderer to the scene view once it passes 90.
     */
    float rotateAngle;
    float offsetDelta;
    /**
     * Created once by animateProgress and reused by every later call.
     */
    private ValueAnimator animator;
    /**
     * True from the first-run ball animation on. While it holds, updateTitle skips binding the
     * title and onPause skips updateDisplay.
     */
    boolean checking = false;
    /**
     * Captured once in setup. When true, onStart neither updates the ball nor applies the intent
     * action.
     */
    boolean needsAccessibility;
    /**
     * Drives the dot animation of updateCheckTip and cycles through 0..30.
     */
    private int tipCounter = 0;
    /**
     * Makes only the first visible updateDisplay start the ball animation. Every later call
     * animates progress instead.
     */
    private AtomicBoolean firstRun = new AtomicBoolean(true);
    /**
     * Keeps a kill from starting twice. onBallClick sets it, and it is cleared by finishAnimation,
     * sendMessage or an off-screen onKillFinished.
     */
    AtomicBoolean finishing = new AtomicBoolean(false);
    /**
     * Built once by startCheckAnimation. finishAnimation reads its play time to pad the check out
     * to its full length.
     */
    ValueAnimator checkAnimator = null;
    /**
     * Armed by checkRootAndStart. finishRootRequest consumes it, so message 12 is posted once per
     * request.
     */
    private AtomicBoolean rootRequested = new AtomicBoolean(false);
    private boolean particleActive = false;
    /**
     * Level from onLevelChanged. showGuideTip acts only while it is 1.
     */
    private int entranceType = 1;
    /**
     * Started by onRefreshRequested.
     */
    private final ManagedThread workerThread = new ServiceStartTask(this);
    /** The title tip, hidden while the tap list scrolls below it (bottomView). */
    View topView;
    View bottomView;

    public PurifyMainLayer(@NonNull Context context, @NonNull PageHost host)
    {
        super(context, host);
        setup();
    }

    /**
     * Runs from the constructor, after the base layer is built. needsAccessibility is read here
     * once and never recomputed.
     */
    protected void setup()
    {
        ScenesManager manager = ScenesManager.getInstance();
        manager.getController().addListener(this);
        ScenesManager.getInstance().setListener(this);

        waveRenderer.setShowScale(false);
        needsAccessibility = !AccessSettings.isAccess16Enabled(getContext());

        // Hands the ScenesManager to a task on the background executor rather than the calling
        // thread.
        BackgroundExecutor.execute(new ShowAfterDelayTask(this, manager));

        registerAccessListeners(true);

        LocaleManager.getInstance().addListener(this);
    }

    @Override
    protected List createCards()
    {
        List barAware = new ArrayList();
        List cards = new ArrayList();
        HashMap idMap = new HashMap();
        BaseCard memoryCard = new CommCard(getContext(), 2, null);
        memoryCard.setClickListener(this);
        cards.add(memoryCard);
        idMap.put("CCID_Memory", memoryCard);

        BaseCard batteryCard = new CommCard(getContext(), 1, null);
        batteryCard.setClickListener(this);
        cards.add(batteryCard);
        idMap.put("CCID_Battery", batteryCard);

        TrashCard trashCard = new TrashCard(getContext(), 6, null);
        cards.add(trashCard);
        idMap.put("CCID_Trash", trashCard);

        NotifyCleanCard notify = new NotifyCleanCard(getContext(), 3, null);
        cards.add(notify);
        idMap.put("CCID_Notify", notify);

        // Fills barAware only with cards whose ids appear in the saved order; ids without a card
        // are skipped.
        addCardsFromOrder(idMap, barAware);
        if (!barAware.isEmpty())
        {
            // Appends the cards the saved order did not name, keeping their default order.
            Iterator iterator = cards.iterator();
            while (iterator.hasNext())
            {
                BaseCard card = (BaseCard) iterator.next();
                if (!barAware.contains(card))
                    barAware.add(card);
            }

            return barAware;
        } else
        {
            return cards;
        }
    }

    @Override
    protected TitleBarPresenter createTitleBar()
    {
        contentView = new MainPageLayer(getContext(), getString(R.string.app_name), this);
        return contentView;
    }

    @Override
    protected View createRootView()
    {
        // Lets the base class create the views first, because titleTip, scrollingText, the magic
        // ball view and the purify button are only read after that.
        View root = super.createRootView();
        topView = titleTip;
        bottomView = scrollingText;
        // Registers this layer as both the particle ball and its listener, so the ball calls back
        // into draw, prepare, release and stop here.
        getMagicBallView().setIParticleBall(this);
        getMagicBallView().setIParticleListener(this);
        getPurifyButton().setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart()
    {
        // The launcher task runs one second after start on the layer's handler.
        getHandler().postDelayed(new MainActivityLauncher(this), 1000L);
        // Runs only when the access setting was already enabled in setup. With access 15 off the
        // ball state is re-evaluated; otherwise an action code is reported. The intent action is
        // applied in both cases.
        if (!needsAccessibility)
        {
            if (!AccessSettings.isAccess15Enabled(getContext()))
                updateBallState();
            else
                FastReportManager.reportActionData(382006);
            applyIntentAction();
        }
    }

    @Override
    public void onPause()
    {
        // Skipped during the first-run check so the running ball animation is not restarted.
        if (!checking)
            updateDisplay(false);
    }

    @Override
    public void sendEvent(int newScene, int oldScene, Object args[])
    {
        super.sendEvent(newScene, oldScene, args);
        // Re-registers this layer as the scene listener on every entry, because onResume clears
        // it.
        ScenesManager.getInstance().setLastRange(newScene, oldScene);
        ScenesManager.getInstance().setListener(this);
        // Loads the app list when none is held yet and the previous scene was 0.
        if ((appEntities == null || appEntities.isEmpty()) && oldScene == 0)
            postDelayedRefresh(0L);

        boolean shouldRefresh = false;
        // Returning from scene 3 can force a refresh through a Boolean in args[1]. A non-Boolean
        // there throws a ClassCastException.
        if (oldScene == 3 && args != null && args.length > 1)
            shouldRefresh = ((Boolean) args[1]).booleanValue();

        // Forces a scene update when a kill finished off-screen, the manager asks for a change, or
        // scene 3 requested it. The flag passed on to updateDisplay becomes true as well.
        if (refreshPending.compareAndSet(true, false) || ScenesManager.getInstance().needsSceneChange() || shouldRefresh)
        {
            ScenesManager.getInstance().updateScene();
            shouldRefresh = true;
        }
        resetProgress();
        updateDisplay(shouldRefresh);
        updateTitle();
        if (oldScene != 0 || oldScene != -1)
            if (!RootCommandExecutor.getInstance().isRootGranted() && AccessSettings.isAccess15Enabled(getContext()))
                BackgroundRunner.postDelayed(new ViewRefreshTask(this), 1000L);
            else
                addTrashCard();
        loadAd();
        // The score guide popup is offered only on the very first entry (-1).
        if (oldScene == -1 && !GuideConfig.isScoreGuideDone(getContext()))
            showPopupMenu();
        // On first or initial-scene entry, schedules a delayed update and lays out the card stack.
        if (oldScene == -1 || oldScene == 0)
        {
            BackgroundRunner.postDelayed(new DelayedUpdateTask(this), 1000L);
            layoutMultiCards();
            updateCardLayout();
        }
    }

    @Override
    public void sendMessage(int code, Object objects[])
    {
        super.sendMessage(code, objects);
        finishing.set(false);
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            // State messages from sendStateMessage carry the code in arg1, so onStateChanged runs
            // on the handler thread.
            case 8: // '\b'
                onStateChanged(message.arg1, message.obj);
                break;

            case 9: // '\t'
                // Re-posts the score as message 3 with the same object and data, so the
                // non-monitor path of updateProgressMessage ends in the same branch.
                Message msg = getHandler().obtainMessage(3, message.obj);
                msg.what = 3;
                msg.setData(message.getData());
                msg.sendToTarget();
                break;

            case 3: // '\003'
                // Non-Float payloads are ignored and leave the stored clean point unchanged.
                if (message.obj instanceof Float)
                {
                    float cleanPoint = ((Float) message.obj).floatValue();
                    ScenesManager.getInstance().setCleanPoint(cleanPoint);
                    updateTitle();
                }
                break;

            case 1: // '\001'
                // arg1 is a count formatted into the memory card's root-lock text. Counts of 0 or
                // less leave the card unchanged.
                int times = message.arg1;
                if (times > 0)
                {
                    BaseCard card = getCardManager().getCard(2);
                    // Only CommCardData can carry the desc text. Any other data, or none, is
                    // skipped.
                    if (card.getData() != null && (card.getData() instanceof CommCardData))
                    {
                        CommCardData ccd = (CommCardData) card.getData();
                        ccd.desc = String.format(getString(R.string.main_layer_card_memory_desc_locked_with_root), Integer.valueOf(times));
                        card.bindData(ccd);
                    }
                }
                break;

            case 10001: 
                contentView.handleMessage(message);
                break;

            default:
                break;
        }
    }

    @Override
    public void onShow(int layer)
    {
        super.onShow(layer);
        // Showing, hiding and memory trimming each complete a pending root request, so message 12
        // is sent at most once per request.
        finishRootRequest();
    }

    @Override
    public void onHide(int layer)
    {
        super.onHide(layer);
        finishRootRequest();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        finishRootRequest();
    }

    @Override
    protected void onRefreshRequested()
    {
        workerThread.startThread();
    }

    @Override
    public Object[] getStateArgs()
    {
        MagicBallView view = getMagicBallView();
        // Ball position and height as Floats, in that order.
        return (new Object[]{Float.valueOf(view.getY()), Float.valueOf(view.getHeight())});
    }

    @Override
    public BaseLayerAnimation createDialog(int state, int previous, Object args[])
    {
        particleActive = false;
        BaseLayerAnimation result;

        if (state == 1 && previous == 0)
        {
            int loc[] = new int[2];
            getMagicBallView().getLocationInWindow(loc);
            // Raises the start point by the purify button height above the ball.
            loc[1] -= getPurifyButton().getHeight();
            result = new ScaleClipTransition(600L, null, true, state, previous, getMagicBallView().getWidth(), getMagicBallView().getHeight(), loc);

        } else
        {
            if (state == 1 && (previous == 3 || previous == 2 || previous == 4))
            {
                // Sets the field that onPageChange later reads to decide whether the ball is
                // drawn.
                particleActive = readRefreshFlag(args);
                if (particleActive && args != null && args.length > 0)
                {
                    try
                    {
                        Object props[] = (Object[]) (Object[]) args[0];
                        ((Float) props[0]).floatValue();
                        ((Float) props[1]).floatValue();
                    }
                    catch (Throwable t) { }
                    MagicBallView view = getMagicBallView();
                    float toY = 0.0F;
                    switch (previous)
                    {
                        case 2: // '\002'
                        case 4: // '\004'
                            Resources resources = AppContextHolder.getContext().getResources();
                            // For pages 2 and 4 the target is the wave's full height plus the head
                            // height and top margin, minus the ball height, so the ball's bottom
                            // lands there.
                            float top = ColorWaveView.getFullHeight() + resources.getDimension(R.dimen.memory_layer_head_height);
                            toY = resources.getDimension(R.dimen.memory_layer_wave_margin_top) + top - (float) view.getHeight();
                            break;

                        case 3: // '\003'
                            // For page 3 the ball's bottom aligns with the battery top view's
                            // height.
                            float margin = AppContextHolder.getContext().getResources().getDimension(R.dimen.mode_battery_top_view_height);
                            toY = margin - (float) view.getHeight();
                            break;

                        default:
                            break;
                    }
                    return new FadeTransition(1000L, null, true, state, previous, getContentView(), false, view.getY(), toY);
                }
            }
            result = super.createDialog(state, previous, new Object[0]);
        }
        return result;
    }

    private boolean readRefreshFlag(Object args[])
    {
        try
        {
            Object params[] = args;
            if (params != null && params.length > 1)
            {
                params = (Object[])params[1];
                if (params != null && params.length > 0)
                    return ((Boolean) params[0]).booleanValue();
            }
        }
        catch(Throwable _ex) { }
        return particleActive;
    }
    
    @Override
    public void onPageChange(int page, int target)
    {
        // Arriving at page 1 from a card page stops the ball moving. Leaving page 1 for a card
        // page does not stop it. In both cases the ball is drawn only when no particle effect is
        // active.
        super.onPageChange(page, target);
        if (target == 1 && isCardType(page))
        {
            MagicBallView view = getMagicBallView();
            if (view != null)
            {
                view.setMagicBallMoving(false);
                view.setDrawMagicBall(!particleActive);
            }
        } else
        if (page == 1 && isCardType(target))
        {
            MagicBallView view = getMagicBallView();
            if (view != null)
                view.setDrawMagicBall(!particleActive);
        }
    }

    @Override
    public void onTransition(int from, int to)
    {
        // Before a transition from page 1 to a card page, the ball is set moving and drawn, so it
        // is visible while the base transition runs.
        if (from == 1 && isCardType(to))
        {
            MagicBallView view = getMagicBallView();
            if (view != null)
            {
                view.setMagicBallMoving(true);
                view.setDrawMagicBall(true);
            }
        }
        super.onTransition(from, to);
    }

    public boolean isCardType(int page)
    {
        return page == 3 || page == 2 || page == 4;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The content view may consume it before the base
        // layer sees it.
        if (4 == keyCode && contentView != null)
        {
            boolean popup_handleBackKey = false;
            if (popupMenu != null)
                popupMenu.isRateShowing();
            if (contentView != null)
                popup_handleBackKey = contentView.handleBackKey(keyCode, event);
            if (popup_handleBackKey)
                return popup_handleBackKey;
        }
        return super.onKeyEvent(keyCode, event);
    }

    private synchronized void sendStateMessage(int code, Object arg)
    {
        // Posts message 8 with the code in arg1. onStateChanged then runs on the handler thread,
        // not on the caller's thread.
        getHandler().obtainMessage(8, code, 0, arg).sendToTarget();
    }

    final synchronized void postState(int code)
    {
        sendStateMessage(code, (Object) null);
    }

    private synchronized void onStateChanged(int code, Object arg)
    {
        lastState = currentState;
        currentState = code;
        switch (code)
        {
           case 0: // '\0'
                NotificationHelper.getInstance().cancelGuideNotification();
                checkAccessibility();
                refreshMemoryCard();
                break;

           default:
                break;
        }
    }

    private void applyIntentAction()
    {
        readIntentAction();
        if (pendingAction == 1)
        {
            pendingAction = 0;
            scheduleAction();
        }
    }

    private void readIntentAction()
    {
        // Without an attached activity there is no intent, and pendingAction keeps its value.
        Intent intent;
        if (getActivity2() != null)
        {
            intent = getActivity2().getIntent();
        } else
        {
            intent = null;
        }
        if (intent != null)
            pendingAction = intent.getIntExtra("action_type", 0);
    }

    private void scheduleAction()
    {
        // The background task runs 1.5 seconds after the intent action was read.
        BackgroundRunner.postDelayed(new BackgroundTask(this), 1500L);
    }

    private void checkAccessibility()
    {
        // The engine setting is always left disabled here.
        if (EngineConfig.isEngineEnabled(getContext()))
            EngineConfig.setEngineEnabled(getContext(), false);
        
        // On the first pass access 15 takes the inverse of the monitor flag, access 16 is marked
        // done, and an action is reported when the monitor is off. Later passes only re-sync
        // access 15 and make the ball visible.
        if (!AccessSettings.isAccess16Enabled(getContext()))
        {
            boolean monitorOn = EngineConfig.isMonitorEnabled();
            boolean monitorOff = !monitorOn;
            AccessSettings.setAccess15Enabled(getContext(), monitorOff);
            AccessSettings.setAccess16Enabled(getContext(), true);
            if (!monitorOn)
                FastReportManager.reportActionData(382006);
        } else
        {
            boolean monitorOn = EngineConfig.isMonitorEnabled();
            boolean monitorOff = !monitorOn;
            AccessSettings.setAccess15Enabled(getContext(), monitorOff);
            setRootVisible(true);
        }
        // The notify entrance task starts whenever access 21 is enabled, whichever branch ran.
        if (AccessSettings.isAccess21Enabled(KApplication.getAppContext()))
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
    }

    final void updateProgressMessage()
    {
        float score;
        if (AccessSettings.isAccess15Enabled(getContext()))
        {
            score = MemoryScoreCalculator.getScoreForCount(AccessibilityController.getInstance().isAccessRunning(), appEntities != null ? appEntities.size() : 0);
        } else
        {
            score = MemoryScoreCalculator.getMemoryScore(EngineConfig.isMonitorEnabled());
        }
        float roundScore = ThemeUtil.roundToDecimals(FinishPageVisitTracker.getInstance().isWithinCoolingTime() ? 100.0F : score, 1);
        if (EngineConfig.isMonitorEnabled())
            getHandler().obtainMessage(3, Float.valueOf(roundScore)).sendToTarget();
        else
            getHandler().obtainMessage(9, Float.valueOf(roundScore)).sendToTarget();
    }

    private void setRootVisible(boolean visible)
    {
        this.visible = visible;
    }

    private void updateBallState()
    {
        if (AccessSettings.isAccess15Enabled(getContext()))
        {
            setRootVisible(true);
        } else
        if (EngineConfig.isMonitorEnabled())
        {
            setRootVisible(true);
            if (getMagicBallView().getPurifyState())
            {
                getMagicBallView().openPurify(null);
            }
        } else
        if (!getMagicBallView().getPurifyState())
        {
            setRootVisible(false);
            getMagicBallView().stopPurify();
        }
    }

    private void onBallClick()
    {
        int type = ScenesManager.getInstance().getSwitcher().getType();
        if (1 == type)
        {
            showAd();
            if (FinishPageVisitTracker.getInstance().isWithinCoolingTime())
            {
                showResultPage((List) null);
            } else
            if (!finishing.get())
            {
                // Set before the animation and the kill start, so a second click during the check
                // does nothing.
                finishing.set(true);
                startCheckAnimation();
                stopAnimations();
                ScenesManager.getInstance().getController().killAndNotify(false, null, null);
            }
        } else
        if (2 == type)
        {
            particleActive = true;
            postLayerCall(3, true, new Object[] {
                Boolean.valueOf(false), Boolean.valueOf(particleActive), appEntities
            });
        } else
        {
            showResult(false, true);
        }
    }

    private void showAd()
    {
        AdEntry entry = AdEntry.FINISH_GLOBAL;
        // The keeper is registered under the same entry before its ad loads.
        FullScreenAdKeeper keeper = new FullScreenAdKeeper(entry);
        AdKeeperRegistry.registerKeeper(entry, keeper);
        keeper.loadAd(getContext());
    }

    final void stopAnimations()
    {
        if (scrollingText != null)
            scrollingText.startScroll(new LayerVisibilityCallback(this));
    }

    private void finishAnimation()
    {
        // Runs only once per kill. The result layer waits until the 5.5-second check has played
        // out: after 2000 ms of play the delay is 3500 ms, and after 6000 ms it is 0.
        if (finishing.compareAndSet(true, false))
        {
            long elapsed = checkAnimator.getCurrentPlayTime();
            long delay = elapsed > 5500L ? 0L : 5500L - elapsed;
            BackgroundRunner.postDelayed(new AnimationEndTask(this), delay);
        }
    }

    final void startCheckAnimation()
    {
        // The animator is created once. It is not restarted while running, so repeated clicks do
        // not reset the check.
        if (checkAnimator == null)
            checkAnimator = LayerAnimators.createWaveAnimator(5500L, getMagicBallView(), new FinishCheckTask(this));
        if (checkAnimator != null && !checkAnimator.isRunning())
            checkAnimator.start();
    }

    void refreshAndDelay(boolean updateScene, long delay)
    {
        // Updates the scene first when asked, then posts the page action after the delay.
        if (updateScene)
            ScenesManager.getInstance().updateScene();
        postDelayedRefresh(delay);
    }

    private void postDelayedRefresh(long delay)
    {
        ScenesController c = ScenesManager.getInstance().getController();
        // Nothing is posted while the layer has no handler.
        if (getHandler() != null)
            getHandler().postDelayed(new PageActionTask(this, c), delay);
    }

    private void loadContent()
    {
        TaskRunner.post(new ContentRefreshTask(this));
    }

    final void updateTitle()
    {
        ScenesManager manager = ScenesManager.getInstance();
        SceneSwitcher switcher = manager.getSwitcher();
        int type = switcher.getType();
        String desc;
        int colorId = getColor(R.color.main_layer_title_tip_color_red);
        float pct;
        if (type == 3)
        {
            pct = manager.getBatteryLevel();
            desc = getString(R.string.main_layer_card_title_tip_memory);
        } else
        {
            if (type == 2)
            {
                pct = manager.getMemoryLevel();
                desc = getString(R.string.main_layer_card_title_tip_battery);
            } else
            {
                pct = manager.getCleanPoint();
                desc = 100.0F == pct ? getString(R.string.main_layer_card_title_tip_excellent) : getString(R.string.main_layer_card_title_tip_global);
                if (pct >= 90.0F)
                {
                    colorId = getColor(R.color.main_layer_title_tip_color_blue);
                }
            }
        }
        // The switcher gets the chosen percentage and the app count, which is 0 before any load.
        switcher.update(pct, appEntities != null ? appEntities.size() : 0);
        // During the first-run check the title belongs to updateCheckTip, so only the cards
        // refresh.
        if (!checking)
        {
            bindTitle(desc);
            setTitleColor(colorId);
        }
        refreshCards();
    }

    private void updateCheckTip()
    {
        String desc = getString(R.string.particle_ball_title_tip_check);
        if (tipCounter <= 10)
            desc = (new StringBuilder(String.valueOf(desc))).append(".").toString();
        else
        if (tipCounter > 10 && tipCounter <= 20)
            desc = (new StringBuilder(" ")).append(desc).append("..").toString();
        else
        if (tipCounter > 20)
            desc = (new StringBuilder("  ")).append(desc).append("...").toString();
        bindTitle(desc);
        tipCounter++;
        if (tipCounter > 30)
            tipCounter = 0;
    }

    private void refreshTitle(int type1, int type2)
    {
        updateTitle();
    }

    private void refreshCards()
    {
        updateBatteryCard(getCardManager().getCard(1));
        updateMemoryCard(getCardManager().getCard(2));
        refreshTrashCard();
        refreshMemoryCard();
    }

    final void addTrashCard()
    {
        // Adds the UninstallCard with id 4 only when root is granted and no card with id 4 is
        // shown yet.
        if (RootCommandExecutor.getInstance().isRootGranted() && getCardView(4) == null)
        {
            placeCard(new UninstallCard(getContext(), 4, null));
        }
    }

    private void loadAd()
    {
        NegativeScreenAdLoader loader = new NegativeScreenAdLoader(AdEntry.NEGATIVE_AD);
        // The listener receives the loader itself as well as this layer.
        loader.setListener(new AdLoadListener(this, loader));
        loader.loadAd(getContext(), false);
    }

    private void updateBatteryCard(BaseCard card)
    {
        if (card == null || !(card.getData() instanceof CommCardData))
            return;
        CommCardData ccd = (CommCardData) card.getData();
        ccd.title = getString(R.string.main_layer_card_battery_title);
        // The bad battery icon appears only when the battery is locked and the manager asks for
        // progress to be shown.
        if (ScenesManager.getInstance().isBatteryLocked() && ScenesManager.getInstance().shouldShowProgress())
            ccd.leftImage = getDrawable(R.drawable.main_layer_battery_bad);
        else
            ccd.leftImage = getDrawable(R.drawable.main_layer_battery_health);

        // Inside the one-tap interval the text shows the extended time plus the estimated
        // remaining time. Otherwise it shows the extended time when positive, or a tenth of the
        // estimate, so an estimate of 300 is shown as 30.
        if (BatteryModeManager.getInstance().isInOneTapInterval())
        {
            long time = BatteryModeManager.getInstance().getTotalExtendTime();
            String tm = BatteryUtils.formatMinutes(time + BatteryUtils.estimateRemainingTime());
            ccd.desc = String.format(getString(R.string.main_layer_card_battery_desc_locked), new Object[] {tm});
        } else
        {
            long time = BatteryModeManager.getInstance().getTotalExtendTime();
            if (time > 0L)
            {
                String tm = BatteryUtils.formatMinutes(time);
                ccd.desc = String.format(getString(R.string.main_layer_card_battery_desc_after), new Object[] {tm});
            } else
            {
                String tm = BatteryUtils.formatMinutes(BatteryUtils.estimateRemainingTime() * 10L / 100L);
                ccd.desc = String.format(getString(R.string.main_layer_card_battery_desc_before), new Object[] {tm});
            }
        }
        card.bindData(ccd);
    }

    private void updateMemoryCard(BaseCard card)
    {
        if (card == null || !(card.getData() instanceof CommCardData))
            return;
        CommCardData ccd = (CommCardData) card.getData();
        SceneSwitcher switcher = ScenesManager.getInstance().getSwitcher();
        ccd.title = getString(R.string.main_layer_card_memory_title);
        boolean memLocked = ScenesManager.getInstance().isMemoryLocked();
        boolean need = switcher.getType() == 3;
        // The bad memory icon appears when scene type is 3, or when memory is unlocked and the
        // manager asks to show it.
        if (!(!memLocked && ScenesManager.getInstance().shouldShowMemory()) && !need)
        {
            ccd.leftImage = getDrawable(R.drawable.main_layer_memory_health);
        } else
        {
            ccd.leftImage = getDrawable(R.drawable.main_layer_memory_bad);
        }
        String desc = ccd.desc;
        // A valid squeeze result with root loads details asynchronously and keeps the old text.
        // Without root it shows the locked text.
        if (MemorySqueezeManager.getInstance().isResultValid())
        {
            if (RootCommandExecutor.getInstance().isRootGranted())
                loadMemoryInfo();
            else
                desc = getString(R.string.main_layer_card_memory_desc_locked);
        } else
        if (freedBytes <= 0L || 3 == switcher.getType() || !memLocked)
        {
            long size = sumAppSize();
            if (size > 0L)
                desc = String.format(getString(R.string.main_layer_card_memory_desc_before), new Object[] {
                    MemoryUtil.formatSize(size)
                });
            else
                desc = getString(R.string.main_layer_card_memory_desc_locked);
        } else
        {
            desc = String.format(getString(R.string.main_layer_card_memory_desc_after), new Object[] {
                MemoryUtil.formatSize(freedBytes)
            });
        }
        // An empty text keeps the previous description.
        if (!TextUtils.isEmpty(desc))
            ccd.desc = desc;
        card.bindData(ccd);
    }

    private void refreshMemoryCard()
    {
        // Refreshes whichever card holds id 3, which createCards sets to the NotifyCleanCard.
        BaseCard card = getCardManager().getCard(3);
        if (card != null)
            card.refresh();
    }

    private void refreshTrashCard()
    {
        BaseCard card = getCardManager().getCard(6);
        if (card != null)
            card.refresh();
    }

    private long sumAppSize()
    {
        long sum = 0L;
        if (appEntities != null && !appEntities.isEmpty())
        {
            for (Iterator iterator = appEntities.iterator(); iterator.hasNext();)
            {
                AppEntity data = (AppEntity)iterator.next();
                sum += data.getMemoryHold();
            }

        }
        return sum;
    }

    private void loadMemoryInfo()
    {
        TaskRunner.post(new MemoryInfoLoadTask(this));
    }

    private void showResult(boolean refresh, boolean particleActive)
    {
        ScanStateBean data = new ScanStateBean();
        // With a valid squeeze result the layer gets an enabled, item-less bean that is not
        // running. Otherwise it gets the app list, the clean point and the scene type as count.
        if (MemorySqueezeManager.getInstance().isResultValid())
        {
            data.setEnabled(true);
            data.setItems(null);
            data.setRunning(false);
        }
        else
        {
            data.setRunning(refresh);
            data.setItems(appEntities);
            data.setProgress(ScenesManager.getInstance().getCleanPoint());
            data.setCount(ScenesManager.getInstance().getSwitcher().getType());
        }
        // The parameter shadows the field, so the field is written explicitly before both are sent
        // to layer 2.
        this.particleActive = particleActive;
        postLayerCall(2, true, new Object[] {
            data, Boolean.valueOf(this.particleActive)
        });
    }

    void showResultPage(List apps)
    {
        // During cooling time the result shows no memory gain, while the clean and battery figures
        // stay.
        if (FinishPageManager.getInstance().getVisitTracker().isWithinCoolingTime())
        {
            ResultLayerBean bean = buildResultBean(apps);
            bean.setMemoryPromoted(0L);
            postLayerCall(6, false, new Object[] {
                 bean
            });
        } else
        {
            postLayerCall(6, false, new Object[] {
                buildResultBean(apps)
            });
        }
    }

    private ResultLayerBean buildResultBean(List apps)
    {
        ResultLayerBean result = new ResultLayerBean();
        result.setKilledAppList(apps);
        result.setMemoryPromoted(freedBytes);
        result.setKilledType(resultFlag);
        float cleanPoint = ScenesManager.getInstance().getCleanPoint();
        // A clean point of 0 is treated as 80, giving a gain of 20. A point of 65 gives 35.
        float cleanDelta = 100F - (cleanPoint == 0.0F ? 80F : cleanPoint);
        result.setCleanPromoted(cleanDelta);
        result.setKillScenesId(ScenesManager.getInstance().getSwitcher().getType());
        // Freed bytes as a fraction of total memory. Both battery figures are derived from it.
        float ratio = ((float)freedBytes * 1.0F) / MemoryUtil.getTotalMemory() * 1.0F;
        // The drain rate is rounded to three decimals, scaled by 100 and rounded up.
        int realPromoted = (int)Math.ceil(ThemeUtil.roundToDecimals(BatteryUtils.estimateDrainRate(ratio), 3) * 100F);
        long drain = BatteryUtils.estimateDrainSeconds(ratio);
        // The battery time gain is at least 60, and that floored value is recorded.
        drain = Math.max(drain, 60L);
        result.setBatteryPromoted((float) realPromoted);
        result.setBatteryTimePromoted(drain);
        AccessLogHelper.recordBatteryTime(getContext(), drain);
        return result;
    }

    private void reportSummaryClick()
    {
        // The report code depends on scene type: one code each for 2 and 3, and a default for
        // every other type.
        int typeId = ScenesManager.getInstance().getSwitcher().getType();
        int itemId = 382092;
        if (2 == typeId)
            itemId = 382097;
        else
        if (3 == typeId)
            itemId = 382103;
        FastReportManager.reportActionData(itemId);
    }

    private void reportBallClick()
    {
        int typeId = ScenesManager.getInstance().getSwitcher().getType();
        int itemId = 382093;
        if (2 == typeId)
            itemId = 382098;
        else
        if (3 == typeId)
            itemId = 382104;
        FastReportManager.reportActionData(itemId);
    }

    @Override
    public boolean isRunning()
    {
        // True only on screen state 1 with the ball visible.
        return getScreenState() == 1 && visible;
    }

    @Override
    public void start()
    {
    }
    

    @Override
    public void release()
    {
        // Releasing the ball acts like a ball click, but only outside the root tool and on screen
        // state 1.
        if (!isRootTool() && getScreenState() == 1)
        {
            onBallClick();
            reportBallClick();
        }
    }

    @Override
    public void stop()
    {
        StatsReporter.report(180114);
        checkRootAndStart();
    }

    @Override
    public void draw(Canvas canvas)
    {
        float cleanPoint = ScenesManager.getInstance().getCleanPoint();
        // Nothing is drawn while hidden or while the clean point is 0 or below.
        if (visible && !(cleanPoint <= 0.0F))
        {
            if (waveRenderer != null && isAnimating())
            {
                updateCheckTip();
                if (rotateAngle > 0.0F)
                {
                    // Up to 90 degrees the angle is used as is. Past 90 it maps to angle minus
                    // 180, so 120 becomes -60 and the second half turns in from the other side.
                    float angel = rotateAngle <= 90F ? rotateAngle : -180F + rotateAngle;
                    updateRotation(canvas, angel, waveRenderer.getRadius(), waveRenderer.getRadius());
                }
                if (rotateAngle <= 90F)
                {
                    // The renderer draws the front half of the flip. Its flag is set when progress
                    // is below 100 and has not passed the clean point.
                    waveRenderer.setScore(progress, progress != 100F && progress <= cleanPoint);
                    waveRenderer.draw(canvas);
                    return;
                }
            }
            // Reached when no animation runs, or once the flip passes 90 degrees.
            ScenesManager.getInstance().getSwitcher().getView().draw(canvas);
        }
    }

    @Override
    public void prepare(Context context, float scale, ProcessCallback callback)
    {
        // Both drawers are prepared, because draw can switch between them in the middle of an
        // animation.
        ScenesManager.getInstance().getSwitcher().getView().prepare(context, scale, callback);
        if (waveRenderer != null)
            waveRenderer.prepare(context, scale, callback);
    }

    @Override
    public void onLoadFinished(List list)
    {
        // The list is stored before the content refresh is posted, so the refresh task sees it.
        appEntities = list;
        loadContent();
    }

    @Override
    public void onKillUpdate(int position)
    {
    }

    @Override
    public void onKillFinished(int flag, long size)
    {
        // On screen state 1 the check animation is allowed to end and the scene refreshes now. Off
        // screen a refresh is posted, the pending flag makes the next sendEvent update the scene,
        // and finishing is cleared so a later click can start a new kill.
        freedBytes = size;
        if (getScreenState() == 1)
        {
            finishAnimation();
            refreshAndDelay(true, 0L);
        } else
        {
            postDelayedRefresh(0L);
            refreshPending.set(true);
            finishing.set(false);
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent intent)
    {
        super.onResult(requestCode, resultCode, intent);
        
        // Request 1002 re-evaluates the ball state, 1001 refreshes the card with id 3 and 1011 the
        // card with id 6. The content view sees every result.
        if (requestCode == 1002)
            updateBallState();
        if (contentView != null)
            contentView.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001)
            refreshMemoryCard();
        if (requestCode == 1011)
            refreshTrashCard();
    }

    @Override
    public void onSceneChanged(int from, int to)
    {
        if (getMagicBallView() != null)
            getMagicBallView().setIParticleBall(this);
        refreshTitle(from, to);
        // The shared magic ball is hidden only when the new scene is 1.
        MagicBallLayer.getInstance().setBallVisible(to != 1);
    }

    @Override
    public void onLocaleChanged(Locale oldLocale, Locale newLocale)
    {
        if (contentView != null)
            contentView.bindTitle(getString(R.string.app_name));
        updateTitle();
        // The cards with ids 3 and 4 are refreshed, as are the wave renderer's paints and the
        // ball's texts, so they pick up strings for the new locale.
        BaseCard memoryCard = getCardManager().getCard(3);
        if (memoryCard != null)
            memoryCard.refresh();

        memoryCard = getCardManager().getCard(4);
        if (memoryCard != null)
            memoryCard.refresh();
        
        if (waveRenderer != null)
            waveRenderer.initPaints();
        if (getMagicBallView() != null)
            getMagicBallView().reloadTexts();

        updateCardLayout();
    }

    @Override
    public void onResume()
    {
        // Clears the scene listener and removes the locale and access listeners set up in setup.
        // sendEvent sets the scene listener again.
        ScenesManager.getInstance().setListener(null);
        LocaleManager.getInstance().removeListener(this);
        registerAccessListeners(false);
        if (waveRenderer != null)
            waveRenderer.setShowScale(false);
        super.onResume();
    }

    @Override
    public int getPageId()
    {
        return 1;
    }

    @Override
    public void onAccessChanged(List packages, boolean kept)
    {
        postDelayedRefresh(0L);
    }

    @Override
    public void onClick(View view)
    {
        // Card view 1 opens layer 3 without the particle effect, and card view 2 opens the scan
        // result. Both, like the purify button, act only outside the root tool and on screen state
        // 1.
        if (view == getCardView(1))
        {
            if (!isRootTool() && getScreenState() == 1)
            {
                particleActive = false;
                postLayerCall(3, true, new Object[] {
                        Boolean.valueOf(false), Boolean.valueOf(particleActive), appEntities
                    });
                FastReportManager.reportActionData(382163);
            }
        } else
        if (view == getCardView(2))
        {
            if (!isRootTool() && getScreenState() == 1)
            {
                showResult(false, false);
                FastReportManager.reportActionData(382164);
            }
        } else
        if (view == getPurifyButton() && !isRootTool() && getScreenState() == 1)
        {
            onBallClick();
            reportSummaryClick();
        }
    }

    private void registerAccessListeners(boolean register)
    {
        // Adds or removes this layer on both the access manager and the process cleaner, so the
        // two stay paired.
        if (register)
        {
            ProcessAccessManager.getInstance().addListener(this);
            ProcessCleaner.getInstance().addListener(this);
        } else
        {
            ProcessAccessManager.getInstance().removeListener(this);
            ProcessCleaner.getInstance().removeListener(this);
        }
    }

    final float getCurrentProgress()
    {
        // Scene type 3 returns the battery level and type 2 the memory level. Every other type
        // returns the clean point.
        float top = ScenesManager.getInstance().getCleanPoint();
        int type = ScenesManager.getInstance().getSwitcher().getType();
        float bottom;
        if (type == 3)
            bottom = ScenesManager.getInstance().getBatteryLevel();
        else
        if (type == 2)
            bottom = ScenesManager.getInstance().getMemoryLevel();
        else
            bottom = top;
        return bottom;
    }

    private void resetProgress()
    {
        ScenesManager.getInstance().refreshMemoryLevel();
        ScenesManager.getInstance().refreshBatteryLevel();
    }

    private void updateDisplay(boolean shouldRefresh)
    {
        // During cooling time the score is pinned to 100 and nothing animates.
        if (FinishPageVisitTracker.getInstance().isWithinCoolingTime())
        {
            ScenesManager.getInstance().setCleanPoint(100F);
        } else
        {
            // A score already at 100 triggers a scene update unless the caller already forced one.
            if (!shouldRefresh && ScenesManager.getInstance().getCleanPoint() == 100F)
                ScenesManager.getInstance().updateScene();
            if (visible)
            {
                // A clean point of 0 becomes 100 in both the manager and the switcher before
                // animating.
                if (ScenesManager.getInstance().getCleanPoint() == 0.0F)
                {
                    float point = 100F;
                    ScenesManager.getInstance().setCleanPoint(point);
                    ScenesManager.getInstance().getSwitcher().setPoint(point);
                }
                // Only the first visible call runs the ball animation and marks the check as
                // running. The listener registered here reacts when the renderer's animation ends.
                if (firstRun.compareAndSet(true, false))
                {
                    startBallAnimation();
                    checking = true;
                    waveRenderer.setAnimationListener(1, new ProgressEndListener(this));

                }
                else
                {
                    // Later calls animate towards the current score over 1.5 seconds with no
                    // delay.
                    animateProgress(getCurrentProgress(), 1500L, 0L);
                }
            }
        }
    }

    private void startBallAnimation()
    {
        // A new 5.5-second wave animator is created on each call, with no end callback.
        ValueAnimator ballAnimator = LayerAnimators.createWaveAnimator(5500L, getMagicBallView(), null);
        ballAnimator.start();
    }

    // Rotates the canvas around the Y axis through the given pivot.
    private void updateRotation(Canvas canvas, float degrees, float centerX, float centerY)
    {
        matrix.reset();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.concat(matrix);
    }

    private boolean isAnimating()
    {
        boolean animatorRunning = false;
        if (animator != null)
            animatorRunning = animator.isRunning();
        boolean checkAnim = checking;
        return animatorRunning || checkAnim;
    }

    private float easeOutCubic(float t)
    {
        return (2.0F * (t - 1.0F) + 1.0F) * (t - 1.0F) * (t - 1.0F) + 1.0F;
    }

    void animateProgress(float progress, long duration, long startDelay)
    {
        // The offset is set before any start, so the update listener reads the new value from the
        // first frame.
        updateOffset(progress);
        if (animator == null)
        {
            // The animator runs from 0 to 5 and is created once, with its listeners attached only
            // at that point.
            animator = ValueAnimator.ofFloat(new float[] {
                0.0F, 5F
            });
            animator.addUpdateListener(new PurifyProgressUpdateListener(this));
            animator.addListener(new ResetAnimatorListener(this));
        }
        animator.setStartDelay(startDelay);
        // Cancelling before restart makes every call play from 0 with the new duration and delay.
        animator.cancel();
        animator.setDuration(duration);
        animator.start();
    }

    void updateOffset(float progress)
    {
        // Distance of the progress from 99.9. Progress of 100 or more gives 0, and 80 gives 19.9.
        offsetDelta = Math.abs(99.9F - (progress >= 100F ? 99.9F : progress));
    }

    void updateRotation(float animationValue, float offset, float delLimit)
    {
        // Maps the offset into the easing input. With a limit of 1 this is (offset − 3) / 2, so
        // offsets 3 to 5 sweep t from 0 to 1 and the angle from 0 to 180 degrees.
        float t = (offset - (5F - 2.0F * delLimit)) / (5F - 3F * delLimit);
        rotateAngle = (easeOutCubic(t) - 0.0F) * 180F;
    }

    protected void checkRootAndStart()
    {
        // The flag is armed before the request, so a show, hide or trim during the prompt
        // completes it. Log cleanup runs on a new plain thread.
        rootRequested.set(true);
        (new Thread(new LogCleanupTask(this))).start();
        // Without root the root tool asks for it. With root an action is reported and the request
        // completes at once.
        if (!RootWizardHelper.hasRoot())
        {
            getRootTool().requestRoot(true);
        } else
        {
            FastReportManager.reportActionData(180106);
            finishRootRequest();
        }
    }

    private void finishRootRequest()
    {
        // Sends message 12 after 200 ms, only while a request is armed and a handler exists.
        if (rootRequested.compareAndSet(true, false) && getHandler() != null)
            getHandler().sendEmptyMessageDelayed(12, 200L);
    }

    private void showPopupMenu()
    {
        // The same guide manager is reused for later checks.
        if (popupMenu == null)
            popupMenu = new ScoreGuideManager(getActivity2());
        popupMenu.startCheck();
        popupMenu.checkWelcomeGuide();
    }

    final void showGuideTip()
    {
        // The guide animation plays at most three times. The count persists in the access 22 value
        // and applies only while the entrance level is 1.
        if (getGuideController() != null && entranceType == 1)
        {
            int timesTipShow = AccessSettings.getAccess22Value(KApplication.getAppContext());
            if (timesTipShow < 3)
            {
                getGuideController().startGuideAnimation();
                AccessSettings.setAccess22Value(KApplication.getAppContext(), timesTipShow + 1);
            }
        }
    }

    @Override
    public void onLevelChanged(int level)
    {
        // Level 2 is also reported.
        entranceType = level;
        if (entranceType == 2)
            FastReportManager.reportActionData(382190);
    }

    private void addCardsFromOrder(HashMap idMap, List result)
    {
        // Nothing is added when the map or the saved order is empty, or when the result list is
        // null.
        if (idMap != null && !idMap.isEmpty() && result != null)
        {
            List location = loadCardOrder();
            if (location != null && !location.isEmpty())
            {
                for (Iterator iterator = location.iterator(); iterator.hasNext();)
                {
                    String ccid = (String)iterator.next();
                    BaseCard card = (BaseCard) idMap.get(ccid);
                    if (card != null && idMap.get(ccid) != null)
                        result.add(card);
                }

            }
        }
    }

    private void placeCard(BaseCard card)
    {
        List list = getCardList();
        if (card == null || list == null)
            return;
        List location = loadCardOrder();
        if (location == null || location.isEmpty())
        {
            getCardManager().addCard(card);
            if (getCardList().size() <= 2)
                layoutSingleCard();
            else
            {
                layoutMultiCards();
                updateCardLayout();
            }
            return;
        }
        int cardId = card.getId();
        int targetIndex = list.size();
        int index = 0;
        for (int i = 0; i < location.size(); i++)
        {
            int id = CardIdMapper.getCardId((String)location.get(i));
            if (-1 == id)
                continue;
            BaseCard findCard = getCardAt(index, list);
            index++;
            // A position past the list end, or one already holding the expected card, is passed
            // over.
            if (findCard == null || id == findCard.getId())
                continue;
            if (id == cardId)
            {
                targetIndex = index - 1;
                break;
            }
        }

        // If no position was found, or it is out of range, the card is appended.
        if (targetIndex < 0 || targetIndex > list.size())
            targetIndex = list.size();
        getCardManager().addCard(targetIndex, card);
        // Inserting in the first two slots keeps the single layout; later slots need the
        // multi-card layout.
        if (targetIndex < 2)
            layoutSingleCard();
        else
        {
            layoutMultiCards();
            updateCardLayout();
        }
    }

    private BaseCard getCardAt(int index, List newCards)
    {
        BaseCard baseCard = null;
        // Returns null for a null or empty list, or an index outside it.
        if (newCards != null && !newCards.isEmpty() && index >= 0 && index < newCards.size())
            baseCard = (BaseCard)newCards.get(index);
        return baseCard;
    }

    private List loadCardOrder()
    {
        String cardOrderString = null;
        List cardIdList = null;
        // Reads a pipe-separated id list from the global prefs and trims each entry, so
        // "CCID_Trash | CCID_Memory" gives ["CCID_Trash", "CCID_Memory"]. A missing or empty value
        // returns null.
        SharedPreferences sp = GlobalPrefs.getPrefs();
        String preferKey = "pur_main_card_location";
        if (sp != null)
            cardOrderString = sp.getString(preferKey, null);
        if (!TextUtils.isEmpty(cardOrderString))
        {
            String cardOrderArray[] = cardOrderString.split("\\|");
            if (cardOrderArray != null && cardOrderArray.length > 0)
            {
                List ids = new ArrayList(cardOrderArray.length);
                for (int i = 0; i < cardOrderArray.length; i++)
                    ids.add(cardOrderArray[i].trim());
                cardIdList = ids;
            }
        }
        return cardIdList;
    }
}
