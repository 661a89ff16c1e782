package com.solviren.master.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.network.updata.UpdatePrefs;
import com.solviren.kingmaster.utils.UpdateHelper;
import com.solviren.master.main.splash.SplashLauncher;
import com.solviren.master.main.ui.page.GuideConfig;
import com.solviren.master.main.ui.page.layer.LayerFactory;
import com.solviren.masterlib.layer.page.Page;
import com.solviren.masterlib.layer.page.PageController;
import com.solviren.masterlib.layer.page.PageHost;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The launcher: shows the main-screen layers of LayerFactory through a PageController. The first
 * start shows the start guide (layer 0), later starts the home layer (1), or the layer an intent
 * names in "dest_layer". Messages of the shared handler reach every layer; the lifecycle, keys,
 * results and new intents reach the current one.
 */
public class KmMainActivity extends Activity implements PageHost {

    /** Boolean extra: the start came from the pure-mode entry, so the guide starts its root flow. */
    public static final String pureModeKey = "extra_pure_mode_enter";
    /** Action of the notifications that open pure mode. */
    public static final String pureModeAction = "com.solviren.master.ACTION_NOTIFY_OPEN_PURE_MODE";

    static final String EXTRA_DEST_LAYER = "dest_layer";
    static final String EXTRA_FROM_ENTRY = "from_entry";

    private PageController controller;
    private IconLoader iconLoader;
    private RootCheck rootCheck;
    private final Handler handler = new LayerHandler(this);

    /** Opens the main screen on the given layer; fromEntry tells which entry opened it. */
    public static Intent createIntent(Context context, int fromEntry, int destLayer) {
        Intent intent = new Intent(context, KmMainActivity.class);
        intent.putExtra(EXTRA_DEST_LAYER, destLayer);
        intent.putExtra(EXTRA_FROM_ENTRY, fromEntry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void launchSelf(Context context) {
        Intent intent = new Intent(context, KmMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** Shows the update dialog when the cloud has announced an update. */
    public static void launchUpdateDialogIfNeeded(Context context) {
        if (UpdatePrefs.getUpdateFlag()) {
            UpdateHelper.startUpdate(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new PageController(this, this, new LayerFactory());
        setContentView(controller.getContentView());
        controller.showPage(firstLayer(getIntent()), false);
        // A splash the cloud has sent shows over the main screen.
        SplashLauncher.getInstance().startLaunch(this);
    }

    /** The guide until it has been left once, or when the pure-mode entry asks for it. */
    int firstLayer(Intent intent) {
        if (!GuideConfig.isExtraFlagSet(this)
                || (intent != null && intent.getBooleanExtra(pureModeKey, false))) {
            return 0;
        }
        int dest = intent != null ? intent.getIntExtra(EXTRA_DEST_LAYER, 1) : 1;
        return dest >= 1 && dest <= 6 ? dest : 1;
    }

    private Page currentPage() {
        return controller == null ? null : controller.getPage(controller.getCurrentPage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Page page = currentPage();
        if (page != null) {
            page.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Page page = currentPage();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Page page = currentPage();
        if (page != null) {
            page.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Page.onResume is where a layer lets go of its views.
        for (Object page : new ArrayList(controller.getStates().values())) {
            if (page != null) {
                ((Page) page).onResume();
            }
        }
        controller.reset();
        if (iconLoader != null) {
            iconLoader.release();
            iconLoader = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Page page = currentPage();
        if (page != null) {
            page.onTrimMemory(level);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Page page = currentPage();
        if (page != null) {
            page.onNewIntent(intent);
        }
        if (intent != null && intent.hasExtra(EXTRA_DEST_LAYER)) {
            switchLayer(firstLayer(intent), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Page page = currentPage();
        if (page != null) {
            page.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && controller != null) {
            if (controller.isAnimating()) {
                controller.dispatchActive(false);
                return true;
            }
            Page page = currentPage();
            if (page != null) {
                int id = page.getPageId();
                if (page.onKeyEvent(keyCode, event)) {
                    return true;
                }
                // Every layer but the guide and home goes back to home.
                if (id != 0 && id != 1) {
                    controller.showPage(1, true);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    void dispatchMessage(Message msg) {
        if (controller == null) {
            return;
        }
        Iterator it = new ArrayList(controller.getStates().values()).iterator();
        while (it.hasNext()) {
            Page page = (Page) it.next();
            if (page != null) {
                page.handleMessage(msg);
            }
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public IconLoader getUiHelper() {
        if (iconLoader == null) {
            iconLoader = new IconLoader(this);
        }
        return iconLoader;
    }

    @Override
    public void switchLayer(int layerType, boolean isAnimate, Object... args) {
        if (controller == null || isFinishing()) {
            return;
        }
        if (controller.getCurrentPage() == 0 && layerType != 0) {
            // The guide has been left: later starts go straight to home.
            GuideConfig.setExtraFlag(this, true);
        }
        controller.showPage(layerType, isAnimate, args);
    }

    @Override
    public int getLayerId() {
        return controller == null ? -1 : controller.getCurrentPage();
    }

    /** True while a layer switch is under way. */
    @Override
    public boolean isAvailable() {
        return controller != null && controller.isTransitioning();
    }

    @Override
    public RootCheckCallback getRootManager() {
        if (rootCheck == null) {
            rootCheck = new RootCheck(this);
        }
        return rootCheck;
    }

    /**
     * Asks su for root off the main thread and hands the answer to the current layer: onShow(0)
     * when root was granted, onHide(1) when it was refused.
     */
    static class RootCheck implements RootCheckCallback, Runnable {
        final KmMainActivity activity;
        boolean force;

        RootCheck(KmMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void start(boolean force) {
            requestRoot(force);
        }

        @Override
        public void requestRoot(boolean force) {
            this.force = force;
            new Thread(this, "km_root_check").start();
        }

        @Override
        public void run() {
            final boolean granted = RootCommandExecutor.getInstance().requestRoot(force);
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    Page page = activity.currentPage();
                    if (page == null || activity.isFinishing()) {
                        return;
                    }
                    if (granted) {
                        page.onShow(0);
                    } else {
                        page.onHide(1);
                    }
                }
            });
        }
    }

    static class LayerHandler extends Handler {
        final KmMainActivity activity;

        LayerHandler(KmMainActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            activity.dispatchMessage(msg);
        }
    }
}
