/*
 * Handles the end of one request issued by NativeAdLoader.load. It dequeues the request and, if an
 * ad came back, builds its view, checks image scaling and binds AdMob content or app-install ads.
 * It then copies text and image URLs into an AdItem and offers the wrapped view to the callback,
 * keeping it as the loader's pendingAd when declined. The loading flag is cleared before each
 * return so the next load can start.
 */
package com.zalvovik.ad.nativeads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.nativeads.aj;
import com.mopub.nativeads.am;
import com.mopub.nativeads.ap;
import com.mopub.nativeads.be;
import com.mopub.nativeads.h;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdmobNativeAd;
import com.zalvovik.ad.model.AdViewHolder;
import com.zalvovik.ad.model.BaseNativeAd;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class NativeLoadTask extends BaseNativeAd {
	private am nativeAdRequest;
	final NativeAdLoader owner;
	private ViewCallback callback;

	public NativeLoadTask(NativeAdLoader loader, String unitid,
			am nativeAdRequest, ViewCallback callback) {
		super(unitid);
		this.owner = loader;
		this.nativeAdRequest = nativeAdRequest;
		this.callback = callback;
	}

	@Override
	public void onLoadComplete() {
		boolean isSuccess;
		isSuccess = false;
		aj mopubNativeAd;

		// complete and dequeue the request
		nativeAdRequest.a((ap) null);
		// Dequeued before any result handling, so the early return below leaves nothing queued.
		owner.pendingRequests.remove(nativeAdRequest);

		mopubNativeAd = nativeAdRequest.b();
		if (mopubNativeAd != null) {
			mopubNativeAd.a(new NativeAdEventListener(this, mopubNativeAd));

			NativeAdLoader loader = owner;
			Context context = owner.context;

			// A fresh container is stored on the loader for each result and passed into the call
			// that returns adView.
			owner.adContainer = new RelativeLayout(context);
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			owner.adContainer.setLayoutParams(layoutParams2);

			View adView = mopubNativeAd.a(loader.context,
					owner.adContainer);
			mopubNativeAd.b(adView);
			mopubNativeAd.a(adView);
			be vh = (be) adView.getTag();

			// If the image has no usable drawable and the config is enabled, the ad is discarded.
			// No AdItem is built, no callback or load report happens, and only the loading flag is
			// cleared.
			if (!owner.scaleImage(adView) && owner.config.isEnabled()) {
				nativeAdRequest.a();
				owner.loading.set(false);
				return;
			}

			Drawable drawable = null;
			// Both AdMob branches need a NativeContentAdView, and a content ad wins over an
			// app-install ad. Either way the whole view becomes the call-to-action and its image
			// drawable becomes the icon.
			if (mopubNativeAd instanceof AdmobNativeAd
					&& adView instanceof NativeContentAdView
					&& ((AdmobNativeAd) mopubNativeAd).contentAd != null) {
				NativeContentAdView contentAdView = (NativeContentAdView) adView;
				NativeContentAd contentAd = ((AdmobNativeAd) mopubNativeAd).contentAd;
				contentAdView.setNativeAd(contentAd);
				contentAdView.setCallToActionView(adView);

				drawable = owner.extractDrawable(contentAdView);
			} else if (mopubNativeAd instanceof AdmobNativeAd
					&& adView instanceof NativeContentAdView
					&& ((AdmobNativeAd) mopubNativeAd).appInstallAd != null) {
				NativeContentAdView contentAdView = (NativeContentAdView) adView;
				NativeAppInstallAd appInstallAd = ((AdmobNativeAd) mopubNativeAd).appInstallAd;
				contentAdView.setNativeAd(appInstallAd);
				contentAdView.setCallToActionView(adView);

				drawable = owner.extractDrawable(contentAdView);
			} else if (mopubNativeAd instanceof h) {
				h adltNativeAd = (h) mopubNativeAd;
				adltNativeAd.a.a(adView);
			}

			AdItem item = new AdItem(ADSource.MOPUB, getAdUnitId(),
					mopubNativeAd.b(), mopubNativeAd.c());
			item.iconDrawable = drawable;

			// A 0 spec is UNSPECIFIED in both dimensions, so the measured height is the view's
			// natural height, which is stored as the position.
			adView.measure(0, 0);
			int measuredHeight = adView.getMeasuredHeight();
			item.setPosition(measuredHeight);

			RelativeLayout layout = new RelativeLayout(owner.context);
			layout.addView(adView, owner.createLayoutParams());

			// fill data to AdItem
			item.title = vh.i();
			item.body = vh.j();
			item.imageUrl = vh.l();
			item.logoUrl = vh.k();
			item.iconUrl = vh.o();
			item.coverUrl = vh.n();

			// deliver the target view to app, keep it if not consumed
			if (callback.onImpression(layout, item)) {
				owner.pendingAd = null;
			} else {
				owner.pendingAd = new AdViewHolder(layout, item);
			}

			isSuccess = true;
		} else {
			// With no ad, the listener gets an UNKNOWN error, and the false success flag makes
			// AdReporter send nothing.
			if (owner.adListener != null) {
				owner.adListener.onLoadError(ADSource.MOPUB, getAdUnitId(),
						TadLoadErrorInfo.UNKNOWN);
			}
		}

		nativeAdRequest.a();
		owner.loading.set(false);

		// Elapsed time runs from the loader's startTime, set when the request was issued.
		AdReporter.reportLoadResult(ADSource.MOPUB, getAdUnitId(), isSuccess,
				mopubNativeAd != null ? mopubNativeAd.b() : null,
				System.currentTimeMillis() - owner.startTime, owner.slotId,
				mopubNativeAd != null ? mopubNativeAd.c() : null);

	}

}
