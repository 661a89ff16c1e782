package com.zalvovik.ad.nativeads;

import android.view.View;

import com.zalvovik.ad.model.AdItem;

/**
 * 回调，通知是否需要保留广告，是否保留这块广告
 */
public interface ViewCallback {
	/**
	 * @return true 消耗了这块广告
	 */
	public boolean onImpression(View view, AdItem data);
}
