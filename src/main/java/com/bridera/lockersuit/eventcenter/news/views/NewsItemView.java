/*
 * Draws one news row in one of two layouts: type 0 uses the preview card layout, and any other
 * type uses the multi-news list layout. The XML constructors always use the preview layout and
 * leave the type at 0. showLoading blanks the text and paints placeholder bars and a default
 * image. setNewsItem fills in the real text and image and clears those backgrounds. showEmptyTip
 * and showContent switch between the content block and the empty tip.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockersuit.ColorIds;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.util.NewsImageLoader;
import com.bridera.lockersuit.eventcenter.util.NewsTimeFormatter;

public class NewsItemView extends RelativeLayout {

	private RelativeLayout contentLayout;
	private TextView emptyTipView;
	private ImageView imageView;
	private TextView timeView;
	private TextView titleView;
	/**
	 * 0 means preview card and 1 means list row. Any other value gets the list layout, but
	 * showLoading leaves its backgrounds unchanged.
	 */
	private int viewType;

	public NewsItemView(Context context) {
		this(context, null);
	}

	public NewsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public NewsItemView(Context context, int type) {
		super(context, null, 0);
		this.viewType = type;
		if (type == 0) {
			LayoutInflater.from(context).inflate(LayoutIds.news_preview_item_layout, this);
		} else {
			LayoutInflater.from(context).inflate(LayoutIds.multiple_news_item_layout, this);
		}
		
		initViews();
	}

	/**
	 * Inflation from XML comes through here, so viewType keeps its default 0 and the card layout
	 * is used.
	 */
	public NewsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(LayoutIds.news_preview_item_layout, this);
		initViews();
	}

	/**
	 * Both layouts must contain all five of these ids, since every other method uses these fields
	 * without null checks.
	 */
	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(IdRes.news_layout);
		imageView = (ImageView) findViewById(IdRes.news_item_image);
		titleView = (TextView) findViewById(IdRes.news_item_name);
		timeView = (TextView) findViewById(IdRes.news_item_provider_time);
		emptyTipView = (TextView) findViewById(IdRes.none_news_tip);
	}

	public void setNewsItem(NewsModel newsItem) {
		titleView.setText(newsItem.getTitle());
		// Transparent backgrounds remove the loading bars that showLoading painted on a reused
		// row.
		titleView.setBackgroundColor(Color.TRANSPARENT);
		// For example, provider "Daily" gives "Daily - " followed by the formatted time. A null
		// provider would show the word "null" because of string concatenation.
		timeView.setText(newsItem.getProvider() + " - " + NewsTimeFormatter.format(getContext(), newsItem.getTime()));
		timeView.setBackgroundColor(Color.TRANSPARENT);
		
		// List rows use the list placeholder by default; type 0 overrides it with the card
		// placeholder.
		int resId = DrawableRes.locker_ec_news_list_default_img;
		if (viewType == 0) {
			resId = DrawableRes.locker_ec_news_card_default_img;
		}
		
		NewsImageLoader.getInstance().load(imageView, newsItem.getImageUrl(), resId, resId);
		imageView.setBackgroundColor(Color.TRANSPARENT);
	}

	public void showEmptyTip() {
		emptyTipView.setVisibility(VISIBLE);
		contentLayout.setVisibility(GONE);
	}

	public void showLoading() {
		titleView.setText("");
		timeView.setText("");
		
		if (viewType == 0) {
			titleView.setBackgroundColor(getResources().getColor(ColorIds.news_preview_item_loading_text_bg_color));
			
			timeView.setBackgroundColor(getResources().getColor(ColorIds.news_preview_item_loading_text_bg_color));
			
			// The placeholder is set as the background, behind any loaded image; setNewsItem later
			// clears it to transparent.
			imageView.setBackgroundDrawable(getResources().getDrawable(DrawableRes.locker_ec_news_card_default_img));
		} else if (viewType == 1) {
			titleView.setBackgroundColor(getResources().getColor(ColorIds.news_multi_item_loading_text_bg_color));
			
			timeView.setBackgroundColor(getResources().getColor(ColorIds.news_multi_item_loading_text_bg_color));
			
			imageView.setBackgroundDrawable(getResources().getDrawable(DrawableRes.locker_ec_news_list_default_img));
		}
		
	}

	/**
	 * Reverses showEmptyTip, so a slot that showed the tip can show content again.
	 */
	public void showContent() {
		contentLayout.setVisibility(VISIBLE);
		emptyTipView.setVisibility(GONE);
	}
}
