/*
 * Drives native ad loading for one slot. load either re-offers a held ad to the callback, or sets
 * the loading flag, builds a request wired to a NativeLoadTask and enqueues it. That task clears
 * the flag, may set pendingAd, and calls scaleImage, extractDrawable and createLayoutParams.
 * Fields are package-visible so the task and its listener can share them.
 */
package com.zalvovik.ad.nativeads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mopub.nativeads.af;
import com.mopub.nativeads.am;
import com.mopub.nativeads.ba;
import com.mopub.nativeads.bc;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.model.AdViewHolder;
import com.zalvovik.locker.LockerLogger;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeAdLoader {
	Vector pendingRequests = new Vector();
	AdRequestConfig config;
	analytics.AnalyticsTracker tracker;
	AtomicBoolean loading;
	AdLoadListener adListener;
	Context context;
	RelativeLayout adContainer;
	AdViewHolder pendingAd;
	long startTime;
	private ba targeting;
	String slotId;

	/**
	 * False when the unit id is empty, no renderer is set, or a load is in flight, so overlapping
	 * load calls start nothing.
	 */
	private boolean canLoad() {
		return !TextUtils.isEmpty(config.getTitle()) && config.getRenderer()
				!= null && !loading.get();
	}

	public NativeAdLoader(Context context, AdRequestConfig config, String slotId) {
		this.loading = new AtomicBoolean(false);
		this.tracker = analytics.AnalyticsTracker.getInstance();
		this.config = config;
		this.context = context;
		this.slotId = slotId;

		// Maps unit id to slot so reporting can find the slot from the unit id.
		KeyValueCache.put(config.getTitle(), slotId);
		targeting = new bc().a("my targeting keywords").a();
	}

	public boolean load(ViewCallback callback) {
		boolean started;
		started = false;

		// A held ad is offered first and no new request starts. It is dropped only if the callback
		// consumes it, and the call returns false either way.
		if (pendingAd != null) {
			if (callback.onImpression(pendingAd.getView(), pendingAd.getAdItem())) {
				pendingAd = null;
			}
		} else if (canLoad()) {
			// Set before the request is built so canLoad rejects further calls until
			// NativeLoadTask clears it.
			loading.set(true);

			am nativeAdRequest = new am();
			nativeAdRequest.f = config.isEnabled();
			LockerLogger.getInstance().log(395014, new String[] {
					slotId, config.getTitle() }, null);

			// handles the result of this request
			NativeLoadTask adMobNativeAd = new NativeLoadTask(this, config.getTitle(),
					nativeAdRequest, callback);
			nativeAdRequest.a(adMobNativeAd);
			startTime = System.currentTimeMillis();

			// enqueue the new request
			pendingRequests.add(nativeAdRequest);
			if (config.renderer != null) {
				// bind the renderer for native data
				com.mopub.nativeads.af mopubNativeAdRenderer = new af(
						config.renderer);
				nativeAdRequest.a(mopubNativeAdRenderer);

				nativeAdRequest.a(context, config.getTitle(), targeting); // request
			}
			started = true;
		}

		return started;
	}

	Drawable extractDrawable(ViewGroup nativeContentAdView) {
		Drawable drawable = null;
		// Expects the second child to hold the image view three levels down. If the inner lookup
		// fails, the exception is caught and null is returned. The container is still emptied
		// afterwards.
		ViewGroup container = (ViewGroup) nativeContentAdView.getChildAt(1);
		try {
			ViewGroup firstChild = (ViewGroup) container.getChildAt(0);
			ViewGroup imageParent = (ViewGroup) firstChild.getChildAt(0);
			ImageView imageView = (ImageView) imageParent.getChildAt(0);
			drawable = imageView.getDrawable();
		} catch (Exception e) {
			e.printStackTrace();
		}

		container.removeAllViews();
		return drawable;
	}

	public void setAdListener(AdLoadListener listener) {
		this.adListener = listener;
	}

	/**
	 * Returns false only when the main image has no drawable or has a zero dimension. A missing
	 * image view counts as success.
	 */
	boolean scaleImage(View view) {
		ImageView mainImageView = (ImageView) view.findViewById(config.getRenderer().e);

		if (mainImageView == null) {
			return true;
		}

		Drawable drawable = mainImageView.getDrawable();
		if (drawable == null) {
			return false;
		}

		int height = drawable.getIntrinsicHeight();
		int width = drawable.getIntrinsicWidth();

		if (height == 0 || width == 0) {
			return false;
		}

		int screenWidth = config.getWidth();
		if (width < screenWidth) {
			ViewGroup.LayoutParams layoutParams = mainImageView.getLayoutParams();
			// Example: a 300x200 drawable with width 600 becomes 600/300*200 = 400 high, keeping
			// the aspect ratio. Wider drawables get FIT_XY instead.
			layoutParams.height = (int) ((float) screenWidth / width * height);
			layoutParams.width = screenWidth;
			mainImageView.setLayoutParams(layoutParams);
		} else if (width > screenWidth) {
			mainImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}

		return true;
	}

	public RelativeLayout.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

}
