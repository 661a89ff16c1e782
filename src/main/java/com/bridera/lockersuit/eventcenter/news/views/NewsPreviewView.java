/*
 * Shows a three-slot news preview built from NewsItemView slots in an inflated layout. showLoading
 * makes all three slots visible as placeholders. setViewsByNumber then hides the unused slots and
 * switches the used ones to content, or switches the first slot to an empty tip when there is no
 * news. Callers fill the slots through setFirstItem, setSecondItem and setThirdItem. A click on
 * any slot posts the same NewsPreviewClickEvent.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.model.NewsPreviewClickEvent;

import org.greenrobot.eventbus.EventBus;

public class NewsPreviewView extends LinearLayout implements View.OnClickListener {

	private NewsItemView firstItem;
	private NewsItemView secondItem;
	private NewsItemView thirdItem;

	public NewsPreviewView(Context context) {
		this(context, null);
	}

	public NewsPreviewView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsPreviewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(LayoutIds.news_preview_layout, this);
		// These ids must be NewsItemView elements. Inflated from XML, they get viewType 0 and the
		// card layout.
		firstItem = (NewsItemView) findViewById(IdRes.news_first_layout);
		secondItem = (NewsItemView) findViewById(IdRes.news_second_layout);
		thirdItem = (NewsItemView) findViewById(IdRes.news_third_layout);
		
		firstItem.setOnClickListener(this);
		secondItem.setOnClickListener(this);
		thirdItem.setOnClickListener(this);
	}

	/**
	 * Makes slots that an earlier setViewsByNumber hid visible again before showing their loading
	 * state.
	 */
	public void showLoading() {
		firstItem.setVisibility(View.VISIBLE);
		secondItem.setVisibility(View.VISIBLE);
		thirdItem.setVisibility(View.VISIBLE);
		
		firstItem.showLoading();
		secondItem.showLoading();
		thirdItem.showLoading();
	}

	/**
	 * Example: 2 shows the first two slots with content and hides the third. Zero or a negative
	 * count shows the empty tip in the first slot and hides the other two. Counts of 1 or more
	 * call showContent, which undoes an earlier empty tip.
	 */
	public void setViewsByNumber(int newsNumber) {
		firstItem.setVisibility(View.VISIBLE);
		if (newsNumber >= 3) {
			secondItem.setVisibility(View.VISIBLE);
			thirdItem.setVisibility(View.VISIBLE);
			firstItem.showContent();
			secondItem.showContent();
			thirdItem.showContent();
		} else if (newsNumber == 2) {
			secondItem.setVisibility(View.VISIBLE);
			thirdItem.setVisibility(View.GONE);
			firstItem.showContent();
			secondItem.showContent();
		} else if (newsNumber == 1) {
			secondItem.setVisibility(View.GONE);
			thirdItem.setVisibility(View.GONE);
			firstItem.showContent();
		} else {
			firstItem.showEmptyTip();
			secondItem.setVisibility(View.GONE);
			thirdItem.setVisibility(View.GONE);
		}
	}

	public void setFirstItem(NewsModel firstNews) {
		firstItem.setNewsItem(firstNews);
	}

	public void setSecondItem(NewsModel secondNews) {
		secondItem.setNewsItem(secondNews);
	}

	public void setThirdItem(NewsModel threeNews) {
		thirdItem.setNewsItem(threeNews);
	}

	@Override
	public void onClick(View view) {
		// The clicked view is not used, so listeners cannot tell which slot was tapped.
		EventBus.getDefault().post(new NewsPreviewClickEvent());
	}
}
