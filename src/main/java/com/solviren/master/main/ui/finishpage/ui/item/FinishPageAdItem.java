/*
 * Ad card in the finish-page list. The root stays hidden until an ad view is actually added.
 * shouldShow queues LoadAdTask on a background thread. loadAd either uses a view the shared loader
 * already holds or registers AdLoadCallback to receive one. tryShowAd places the view once, and
 * release clears it and resets the loader for the next page.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.manager.FinishPageAdLoader;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

public class FinishPageAdItem extends FinishPageItem {

	private FinishPageAdLoader adManager;

	private View adLayout;
	private ViewGroup container;

	View adView;
	com.zalvovik.ad.model.AdItem adData;

	private boolean loaded;

	FinishPageAdItem(Context context, FinishPageDetail item, Handler handler) {
		super(context, item, handler);

		adManager = FinishPageManager.getInstance().getAdLoader();
		adLayout = inflater.inflate(R.layout.finish_page_list_ad_item, null, false);
		setContentView(adLayout);
		container = (ViewGroup) findView(R.id.finish_page_item_ad_view_container);
		// Hidden from the start, so an empty card takes no space if no ad arrives.
		getRootView().setVisibility(View.GONE);
	}

	/**
	 * Runs on a background thread through LoadAdTask. If the loader already holds a view, it is
	 * shown on the handler's thread; otherwise a callback is registered, and a request is made only
	 * if the loader is not already loaded.
	 */
	void loadAd(FinishPageItemInfo info) {
		View adView = adManager.getAdView();
		boolean adLoaded = adManager.isLoaded();
		if (adView != null) {
			handler.post(() -> {
				this.adView = adView;
				tryShowAd("load finish before register callback");
			});
		} else {
			adManager.setListener(new AdLoadCallback(this));
			if (!adLoaded) {
				adManager.tryShow(info);
			}
		}
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo info, boolean cardChoosen) {
		// Always answers true at once, because loading is asynchronous. LoadAdTask calls loadAd
		// only when cardChoosen is true.
		BackgroundRunner.execute(new LoadAdTask(this, cardChoosen, info));
		return true;
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		if (!loaded) {
			tryShowAd("getView");
		}
		// The same layout is returned every time and convertView is ignored, so this item keeps
		// ownership of its single view.
		return adLayout;
	}

	void tryShowAd(String from) {
		boolean unload = !isLoaded();
		boolean can = adView != null;
		// The container must still be empty. Together with the loaded flag, this keeps getView and
		// the callback from adding the ad twice.
		boolean posFree = container != null && container.getChildAt(0) == null;
		if (unload && can && posFree) {
			showAd();
		}
	}

	private void showAd() {
		container.removeAllViews();
		try {
			container.addView(adView);
			getRootView().setVisibility(View.VISIBLE);
			container.setBackgroundResource(R.drawable.shape_white_bg);
		} catch (Throwable e) {
			// If adding the view fails, the card is hidden, but it is still marked loaded,
			// reported and bound below.
			getRootView().setVisibility(View.GONE);
		}
		setLoaded(true);
		StatsReporter.report(382130);

		adManager.bindAd(adData);
	}

	@Override
	public int getSpanCount() {
		return 3;
	}

	@Override
	public int getType() {
		return 8;
	}

	private void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void release() {
		// Clearing the view and the flag lets a later tryShowAd show a newly loaded ad. The loader
		// is reset as well.
		adView = null;
		setLoaded(false);
		adManager.reset();
	}
}
