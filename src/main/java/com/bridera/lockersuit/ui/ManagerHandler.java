package com.bridera.lockersuit.ui;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * The lock screen's main-thread work: its background (0 the blurred wallpaper or the plain
 * colour by day, 1 the night sky turning into day, 2 and 4 the night sky) and the pages over its
 * pager (5 show, 6 take away).
 */
class ManagerHandler extends Handler {
	final LockerManagerView view;

	ManagerHandler(LockerManagerView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (view.shellLayout == null || view.viewPager == null) {
			return;
		}
		switch (msg.what) {
		case 0:
			view.gradientBg.setVisibility(View.GONE);
			synchronized (view.wallpaperLock) {
				if (view.blurWallpaper != null && !view.blurWallpaper.isRecycled()) {
					view.shellLayout.setBackgroundDrawable(new BitmapDrawable(view.getResources(), view.blurWallpaper));
				} else {
					view.shellLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor(view.defaultColor)));
				}
			}
			break;
		case 1:
			view.gradientBg.setVisibility(View.VISIBLE);
			view.gradientBg.reset();
			view.gradientBg.start(new Runnable() {
				@Override
				public void run() {
					MainPageManager.getInstance().setThemeChanging(false);
					sendEmptyMessage(0);
				}
			});
			break;
		case 2:
		case 4:
			view.gradientBg.reset();
			view.gradientBg.setVisibility(View.VISIBLE);
			if (msg.what == 4) {
				MainPageManager.getInstance().setThemeChanging(false);
			}
			break;
		case 5:
			SubviewMessageData data = (SubviewMessageData) msg.obj;
			view.clearSubviews();
			if (data.subview.getParent() != null) {
				((ViewGroup) data.subview.getParent()).removeView(data.subview);
			}
			view.subviewContainer.addView(data.subview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			view.subviewContainer.setClickable(true);
			view.subviewContainer.setOnClickListener(data.outsideTap ? new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainPageManager.getInstance().closeCurrentPage();
				}
			} : null);
			view.subviewContainer.setVisibility(View.VISIBLE);
			view.viewPager.setVisibility(View.INVISIBLE);
			view.dotIndicator.setVisibility(View.INVISIBLE);
			if (!data.keepTitleVisible && view.titleView != null) {
				view.titleView.setVisibility(View.GONE);
			}
			break;
		case 6:
			view.clearSubviews();
			view.subviewContainer.setVisibility(View.GONE);
			view.viewPager.setVisibility(View.VISIBLE);
			view.dotIndicator.setVisibility(View.VISIBLE);
			if (view.titleView != null && MainPageManager.getInstance().isTitleViewEnabled()
					&& view.viewPager.getCurrentItem() == 1) {
				view.titleView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
}
