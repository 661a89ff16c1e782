/*
 * Runs a memory-clean screen keyed by the enter_action extra. onCreate flips a stored battery/junk
 * toggle, may start an ad load, and either shows a still-valid result at once or registers a
 * listener and asks the scenes controller to rescan apps. Countdown, result and ad-timeout steps
 * go through a Handler whose codes 0 to 3 are dispatched by MemoryShortcutHandler. The
 * package-private fields are state shared with the listener, handler, callback and runnable
 * classes. onDestroy unregisters the listener and drops the handler, listener and view.
 */
package com.solviren.master.main.ui.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.common.animation.util.AnimationListenerAdapter;
import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.ad.NegativeScreenAdLoader;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.page.scenes.ScenesController;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.master.main.ui.page.view.ProcessKillFloatController;
import com.solviren.master.trash.TrashActivity;
import com.zalvovik.ad.model.AdItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MemoryShortcutActivity extends Activity {
	//进入的方式：1 -- 桌面快捷方式； 2 -- 通知栏；
    int enterAction = 1;

    View adView;
	AdItem adInfo;

    long cleanedSize;
    private NegativeScreenAdLoader adLoader;
    AtomicBoolean resultShown = new AtomicBoolean(false);
    private static final long MAX_AD_TIMEOUT = 4000;

    //true -- 电池优化建议； false -- 垃圾清理建议；
    boolean batteryMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent or the extra, enterAction stays 1; other values are kept but match
            // no report code, ad limit or ad counter key.
            enterAction = intent.getIntExtra("enter_action", 1);
        }
        if (enterAction == 1) {//1 -- 桌面快捷方式；
            reportAction(382211);
        } else if (enterAction == 2) {//2 -- 通知栏进入；
            reportAction(382199);
        }
        
        // Reading the flag and storing its inverse makes visits alternate: with the default false,
        // the first visit shows the junk suggestion and the next the battery one.
        batteryMode = ShortcutPrefs.isBatteryRecommend();
        ShortcutPrefs.setBatteryRecommend(!batteryMode);
        pageListener = new MemoryPageListener(this);

        pageView = new ProcessKillFloatController(this);
		pageView.setCallback(pageListener);

        if (ShortcutPrefs.shouldShowAd(enterAction)) {
            loadAd();
        }

        //结果仍有效则直接显示结果；
        if (MemorySqueezeManager.getInstance().isResultValid()) {
            resultShown.set(true);
            showResult();
        } else {
            ScenesController controller = ScenesManager.getInstance().getController();
            controller.addListener(pageListener);
            controller.refreshApps();
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
        ScenesManager.getInstance().getController().removeListener(pageListener);
		if (null != handler) {
            // Removes every message code the handler dispatches, so no countdown step, launcher
            // start, result or ad timeout runs later.
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
			handler = null;
		}
		pageListener = null;
		if (null != pageView) {
			pageView.setCallback(null);
			pageView = null;
		}
        cleanedSize = 0;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back plays the dismiss animation and finishes when it ends. Other keys are passed
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            runWithAnimation(new ExitAnimationListener(this));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

	/**
	 * Holds the last index reported through LoadAppsCallback and stays -1 until then; the
	 * listener, the runnables and the result code branch on it being 2.
	 */
	int state = -1;
    
    /**
     * Does nothing once pageView is null; otherwise it posts the dismiss, and the given listener's
     * onAnimationEnd decides whether to finish, open a follow-up page, or both.
     */
    void runWithAnimation(AnimationListenerAdapter animationListener) {
        if (null != pageView) {
            BackgroundRunner.post(new PageAnimationRunnable(this, animationListener));
        }
    }

    ProcessKillFloatController pageView;

    MemoryPageListener pageListener;

    void loadAppList(final int count, List killList) {
        ScenesManager.getInstance().getController().killQuietly(true, killList, new LoadAppsCallback(this, count));
    }

    final void showResult() {
		if (null != pageView) {
			pageView.runAfterFade(new ResultRunnable(this));
		}
	}

    /**
     * Counts down through message 0 every 500 ms. scheduleProgress(3) queues arg1 2; the handler
     * shows 2 and calls scheduleProgress(2), then 1, then 0. scheduleProgress(0) gives leftCount
     * -1, so message 2 shows the result 500 ms later.
     */
    void scheduleProgress(final int count) {
        final int leftCount = count - 1;
        if (leftCount < 0) {
            sendDelayedMessage(2, 500);
        } else if (null != handler) {
			final Message msg = handler.obtainMessage();
			msg.what = 0;
			msg.arg1 = leftCount;
			handler.sendMessageDelayed(msg, 500);
		}
	}

    void sendDelayedMessage(int what, long delay) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            handler.sendMessageDelayed(msg, delay);
		}
	}

    final String getStringById(int id) {
        return AppContext.get().getString(id);
    }

    private void openMainPage() {
		try {
            Intent intent = KmMainActivity.createIntent(this, 4, 3);
			startActivity(intent);
        } catch (Throwable ignore) {
		}
	}

    private void openTrashPage() {
        try {
            startActivity(TrashActivity.createIntent(this, 1));
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Attaches the ad only when the float view is not showing and adView is loaded with no parent,
     * so the same view is not attached again here. On success it queues message 3 again after
     * MAX_AD_TIMEOUT; if showAd then returns false, the handler treats that as an optimized result
     * click.
     */
    final boolean showAd() {
		boolean ret = false;
		if (pageView != null && !pageView.isShowing() && adView != null && adView.getParent() == null) {
            pageView.showAdView(adView);
			ret = true;
		}

		if (ret) {
			sendDelayedMessage(3, MAX_AD_TIMEOUT);
            String key = null;
            if (enterAction == 1) {
                reportAction(382217);
                key = ShortcutPrefs.KEY_SHORT_CUT_AD_COUNT;
            } else if (enterAction == 2) {
                reportAction(382205);
                key = ShortcutPrefs.KEY_NOTIFICATION_MEMORY_AD_COUNT;
            }
            // An unknown enterAction leaves key null, and ShortcutPrefs ignores an empty key, so
            // nothing is counted.
            incrementAdCount(key);

            if (null != adLoader && adInfo != null) {
				adLoader.sendAd(adInfo);
			}
		}

		return ret;
	}
    
    //自增累计广告次数;
    private void incrementAdCount(String key) {
        int count = ShortcutPrefs.getAdCount(key);
        ShortcutPrefs.saveAdCount(count + 1, key);
    }
    
    //加载广告
    private void loadAd() {
        //1 -- 桌面快捷方式；2 -- 通知栏；
        adLoader = new NegativeScreenAdLoader(enterAction == 2 ? AdEntry.NOTIFICATION_AD : AdEntry.SHORTCUT_AD);
        adLoader.setListener(new ShortcutAdListener(this));
        adLoader.loadAd(KApplication.getAppContext(), true);
	}

    final void reportAction(int action) {
        FastReportManager.reportActionData(action);
    }

    /**
     * batteryMode, fixed in onCreate, picks the page: the main page for the battery suggestion and
     * the trash page otherwise, each with its own report code per entry path.
     */
    final void finishWithAction() {
		if (batteryMode) {
			openMainPage();
            if (enterAction == 1) {
                reportAction(382214);
            } else if (enterAction == 2) {
                reportAction(382202);
            }
        } else {
            openTrashPage();
            if (enterAction == 1) {
                reportAction(382216);
            } else if (enterAction == 2) {
                reportAction(382204);
            }
        }
    }

    Handler handler = new MemoryShortcutHandler(this);

}
