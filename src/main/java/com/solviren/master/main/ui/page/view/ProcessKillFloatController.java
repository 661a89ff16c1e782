/*
 * Drives a floating window that shows, in turn, a purifying progress layer, a result view and an
 * ad view. The window is built lazily from a layout, and each content view is created once and
 * added to the window's content ViewGroup. The show paths go through showFloat, which shows the
 * window and starts FrameworkController. The package-private fields are shared with the small
 * listener and Runnable classes in this package, which call back into this owner. dismiss stops
 * the framework controller, fades the result view, and hides the window when the fade ends through
 * FloatAnimationListener.
 */
package com.solviren.master.main.ui.page.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.solviren.common.framework.main.FrameworkController;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindow;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindowBuilder;
import com.solviren.kingmaster.toolbox.accessibility.ui.PurifyingView;
import com.kingstudio.purify.R;

public class ProcessKillFloatController {
    private Context context;
    /**
     * Null until ensureFloatView runs. FloatAnimationListener hides it directly.
     */
    FloatWindow floatView;
    /**
     * Time of the last recorded cancel click. It starts at 0 and is read and written by
     * CancelClickListener.
     */
    long lastClickTime;
    FloatViewCallback callback;
    private FrameworkController controller;
    PurifyingView purifyingView;
    private PurifyResultView resultView;
    /**
     * Set only through setShowing, apart from the real window state that isFloatShowing reports;
     * showAdView sets it to true.
     */
    private boolean showing;
    /**
     * Root of the inflated layer that contains purifyingView. setLayerVisibility toggles this root
     * rather than the purifying view itself.
     */
    private View layerView;
    private RelativeLayout adLayout;


    public ProcessKillFloatController(Context context) {
        this.showing = false;
        this.lastClickTime = 0;
        this.context = context;
    }

    /**
     * The window is built once and reused for every later show, even after it has been hidden.
     */
    private void ensureFloatView() {
        if (this.floatView == null) {
            this.floatView = new FloatWindowBuilder().setLayout(R.layout.kill_process_float_view_layout).build();
        }
    }

    /**
     * Casts the window's content view to ViewGroup. Callers treat a null result as "no window yet"
     * and skip their work.
     */
    private ViewGroup getFloatContainer() {
        return this.floatView != null ? (ViewGroup) this.floatView.getContentView() : null;
    }

    public boolean isFloatShowing() {
        if (this.floatView != null) {
            return this.floatView.isShowing();
        }
        return false;
    }

    /**
     * Exceptions from getInstance or start are swallowed, so the window still appears if the
     * framework controller fails.
     */
    private void startController() {
        try {
            if (this.controller == null) {
                this.controller = FrameworkController.getInstance();
            }
            if (this.controller != null) {
                this.controller.start();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The controller is nulled so that the next showFloat fetches and starts an instance again.
     * Any exception stops dismissal silently.
     */
    public void dismiss(AnimationListener animationListener) {
        try {
            if (this.controller != null) {
                this.controller.stop();
                this.controller = null;
            }
            fadeOutResult(new FloatAnimationListener(this, animationListener));
        } catch (Throwable th) {
        }
    }

    private void setBackgroundVisible(boolean visible) {
        ViewGroup viewGroup = getFloatContainer();
        if (viewGroup != null) {
            View findViewById = viewGroup.findViewById(R.id.float_view_background);
            if (findViewById != null) {
                findViewById.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void fadeOutResult(AnimationListener animationListener) {
        // With no visible result, the listener's onAnimationEnd is called at once with a null
        // animation, so the window is hidden without a fade.
        if (this.resultView == null || this.resultView.getVisibility() != View.VISIBLE) {
            if (animationListener != null) {
                animationListener.onAnimationEnd(null);
            }
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        if (animationListener != null) {
            alphaAnimation.setAnimationListener(animationListener);
        }
        alphaAnimation.setDuration(100);
        this.resultView.startAnimation(alphaAnimation);
    }

    private void showFloat() {
        // The guard keeps a second call from showing the window again or starting the framework
        // controller twice.
        if (!isFloatShowing()) {
            ensureFloatView();
            this.floatView.show();
            startController();
        }
    }

    public void showKillProgress(int progress) {
        // Does nothing while the window is already showing; setPurifyingValue updates progress
        // then. The order matters because the container must exist before the layer can be added.
        if (!isFloatShowing()) {
            showFloat();
            ensurePurifyingView();
            setLayerVisibility(true);
            setPurifyingProgress(progress);
            if (this.purifyingView != null) {
                this.purifyingView.startPurify();
            }
        }
    }

    /**
     * Posts the wrapped runnable through runOnThread rather than running it here.
     */
    public void runAfterFade(Runnable runnable) {
        runOnThread(new GuardedRunnable(this, runnable));
    }

    private void ensurePurifyingView() {
        ViewGroup floatContainer = getFloatContainer();
        // The layer is inflated and added only the first time. When the view exists but has no
        // parent, only the cancel listener is set again.
        if (floatContainer != null && (this.purifyingView == null || this.purifyingView.getParent() == null)) {
            if (this.purifyingView == null) {
                // Inflated with a null root, so its size comes from the MATCH_PARENT params given
                // to addView.
                layerView = LayoutInflater.from(context).inflate(R.layout.main_unroot_kill_apps_layer, null);
                purifyingView = (PurifyingView) layerView.findViewById(R.id.purifying_view);
                floatContainer.addView(layerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // A fresh CancelClickListener each time still shares this object's lastClickTime, so
            // click timing carries over.
            this.purifyingView.setOnCancelClickListener(new CancelClickListener(this));
        }
    }

    private void runOnThread(Runnable runnable) {
        // PurifyThenRunTask reads purifyingView when it runs, not when it is posted.
        BackgroundRunner.post(new PurifyThenRunTask(this, runnable));
    }

    private void setPurifyingProgress(int progress) {
        if (this.purifyingView != null) {
            // Passes the progress together with a score that MemoryUtil derives from it.
            this.purifyingView.setProgress(progress, MemoryUtil.getMemoryScore(progress), true);
        }
    }

    public void setPurifyingValue(int progress) {
        if (this.purifyingView != null) {
            this.purifyingView.updateProgress(progress);
        }
    }

    private void setLayerVisibility(boolean visible) {
        if (layerView != null) {
            layerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showResult(String usedValue, String detail, String description) {
        // The progress layer is hidden first, so the result replaces it inside the same window.
        setLayerVisibility(false);
        if (!isFloatShowing()) {
            showFloat();
        }
        ensureResultView();
        setResultVisible(true);
        populateResult(usedValue, detail, description);
    }

    private void ensureResultView() {
        ViewGroup viewGroup = getFloatContainer();
        // Same pattern as ensurePurifyingView: the view is created and added once; an existing
        // detached view is not added again.
        if (viewGroup != null && (this.resultView == null || this.resultView.getParent() == null)) {
            if (this.resultView == null) {
                this.resultView = new PurifyResultView(this.context);
                viewGroup.addView(this.resultView);
            }
        }
    }

    private void populateResult(String usedValue, String detail, String description) {
        if (this.resultView != null) {
            // Every populate installs a new ResultClickListener, which reports
            // onResultClicked(false).
            this.resultView.setContent(usedValue, detail, description, new ResultClickListener(this));
        }
    }

    private void setResultVisible(boolean visible) {
        if (this.resultView != null) {
            this.resultView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showAdView(View view) {
        // A null view is ignored. If adding throws, the exception is swallowed and showing stays
        // unchanged.
        if (view != null) {
            try {
                if (!isFloatShowing()) {
                    showFloat();
                }
                addAdLayout(view);
                setShowing(true);
            } catch (Throwable th) {
            }
        }
    }

    private void addAdLayout(View view) {
        ViewGroup floatContainer = getFloatContainer();
        if (floatContainer != null) {
            // The layer, the result and the background are all hidden, so only the ad is visible.
            setLayerVisibility(false);
            setResultVisible(false);
            setBackgroundVisible(false);
            // The previous ad container is removed so that repeated calls do not stack containers.
            if (this.adLayout != null) {
                this.adLayout.removeAllViews();
                floatContainer.removeView(this.adLayout);
            }
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            this.adLayout = relativeLayout;
            relativeLayout.setBackgroundColor(0);
            int dimension = (int) AppContext.getResources().getDimension(R.dimen.shortcut_ad_height);
            int dimension2 = (int) AppContext.getResources().getDimension(R.dimen.card_height_margin_left);
            // Width -1 is MATCH_PARENT; rules 9 and 12 with -1 are RelativeLayout's
            // ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM set to TRUE.
            LayoutParams layoutParams = new LayoutParams(-1, dimension);
            layoutParams.addRule(9, -1);
            layoutParams.addRule(12, -1);
            layoutParams.leftMargin = dimension2;
            layoutParams.rightMargin = dimension2;
            // The bottom margin equals the ad height, so the ad sits one ad-height above the
            // bottom edge. For example, a 100 px ad leaves a 100 px gap.
            layoutParams.bottomMargin = dimension;

            view.setLayoutParams(layoutParams);
            relativeLayout.addView(view);
            floatContainer.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Before layout, getWidth returns 0 and the slide has no visible movement.
            slideInView(view, floatContainer.getWidth());
        }
    }

    /**
     * Only records the flag and does not show or hide anything.
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return this.showing;
    }

    /**
     * Starts at x = -distance and overshoots past 0 before settling, over 500 ms. For example, distance = 1080
     * starts the view 1080 px left of its place.
     */
    private void slideInView(View view, int distance) {
        if (view != null) {
            Animation translateAnimation = new TranslateAnimation((float) (-distance), 0.0f, 0.0f, 0.0f);
            translateAnimation.setInterpolator(new OvershootInterpolator());
            translateAnimation.setDuration(500L);
            view.startAnimation(translateAnimation);
        }
    }

    public void setCallback(FloatViewCallback floatViewCallback) {
        // May be null; every listener that uses the callback checks it for null first.
        this.callback = floatViewCallback;
    }
}
