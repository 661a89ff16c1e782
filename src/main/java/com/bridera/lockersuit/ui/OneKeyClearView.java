/*
 * Full-screen page that starts a background scan when built. On startClean it either plays the
 * ball animation while a CleanTask works through the selected items, or goes straight to the
 * result page with a cached or freshly loaded ad. Its item lists, total size and delay are
 * package-visible and passed, through this, to the scan thread, clean task, handler and listeners.
 * setNavigation has to be called before showResult.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.ui.mainpage.MainPageCallback;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.LockerCleanData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OneKeyClearView extends RelativeLayout implements MainPageListener {
	private MainPageCallback navigation;
	TextView memoryText;
	OneKeyClearBallView ballView;
	GridLinearLayout iconContainer;
	private CleanTask cleanTask;
	private OneKeyClearResultView resultView;
	ArrayList selectedItems = new ArrayList();
	ArrayList allItems = new ArrayList();
	Handler uiHandler;
	long totalSize = 0L;
	
	/**
	 * startClean sets it to 3000 / count in whole milliseconds: 4 items give 750, 7 give 428.
	 */
	int delayMs = 1000;
	
	boolean cleaning = false;
	boolean finished = false;

	public OneKeyClearView(Context context) {
        this(context, null);
    }

    public OneKeyClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * resetState starts the scan thread before the child views are looked up, and memoryText shows
     * totalSize as it stands at that moment.
     */
    public OneKeyClearView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.uiHandler = new CleanHandler(this);
		LayoutInflater.from(context).inflate(
				LayoutIds.one_key_clear_layout, this);
		resetState();
		ballView = (OneKeyClearBallView) findViewById(IdRes.one_key_clear_ball_view);
		memoryText = (TextView) findViewById(IdRes.one_key_clear_memory_text);
		memoryText.setText(String.format(Locale.getDefault(),
				getResources().getString(StringIds.release_memory_size),
				totalSize));

		iconContainer = (GridLinearLayout) findViewById(IdRes.one_key_clear_icon_container);
		resultView = new OneKeyClearResultView(context);
		ballView.startCompletion(new CleanFinishCallback(this));
		ballView.setOnTouchListener(new BallTouchListener(this));
	}

	final void startClean() {
		int count = this.selectedItems.size();
		if (count > 0) {
			this.ballView.reset();
			this.ballView.startAnimation();
			this.ballView.setCount(count);
			this.delayMs = (3000 / count);
			// The clean task starts right away while the ball animates, and the result page's ad
			// loads ahead of time.
			finishClean();
			resultView.refreshAd();
		} else {
			showResult(allItems, totalSize);
			AdLoader session = MainPageManager.getInstance().getAdCache().takeAd();
			// Falls back to a fresh load when the cache is empty or the cached session has no ad
			// view.
			if(session == null || session.adView == null) {
				resultView.refreshAd();
			} else {
				resultView.showAd(session);
			}
		}
	}

	final void showResult(List items, long cleanSize) {
		resultView.setItems(items, cleanSize);
		navigation.showPage(resultView, 257, false);
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onLeave() {
	}
	
	@Override
	public boolean isFullScreen() {
		return true;
	}

	public void setNavigation(MainPageCallback navigation) {
		this.navigation = navigation;
	}
	
	private void resetState() {
		this.selectedItems.clear();
		startScan();
	}
	
	private void startScan() {
		CleanScanThread thread = new CleanScanThread(this);
		thread.start();
	}
	
	private void finishClean() {
		long now = System.currentTimeMillis();
		LockerCleanData.getInstance(getContext()).setLastCleanTime(now);
		// A new task is built on every call and given the current selectedItems list.
		this.cleanTask = new CleanTask(this);
		this.cleanTask.setItems(this.selectedItems);
		this.cleanTask.start();
	}
}
