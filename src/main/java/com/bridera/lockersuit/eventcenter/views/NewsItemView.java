/*
 * Shows one news card or list row in one of three states: a NewsModel's content, a loading
 * placeholder, or an empty tip. The int-style constructor picks the card layout for style 0 and
 * the list-row layout for any other value. The XML constructors always use the card layout and
 * leave style at 0. Both layouts must provide the same view ids, because initViews looks them up
 * the same way for either. setNewsItem fills the text and image and clears the placeholder
 * backgrounds that showLoading paints. showEmptyState and showContent swap between the content
 * block and the empty tip.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockersuit.RColor;
import com.bridera.lockersuit.RDrawable;
import com.bridera.lockersuit.RId;
import com.bridera.lockersuit.RLayout;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.util.NewsImageLoader;
import com.bridera.lockersuit.eventcenter.util.NewsTimeFormatter;

public class NewsItemView extends RelativeLayout {

	private ImageView imageView;
	private TextView titleView;
	private TextView providerTimeView;
	private RelativeLayout contentLayout;
	private TextView emptyTipView;

	/**
	 * 0表示卡片模式，1表示列表模式
	 */
	private int style;

	public NewsItemView(Context context) {
		this(context, null);
	}

	public NewsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(RLayout.news_preview_item_layout, this);
		initViews();
	}

	public NewsItemView(Context context, int style) {
		super(context, null, 0);
		this.style = style;
		// Only exactly 0 selects the card layout; any other value, not only 1, inflates the
		// list-row layout.
		if (style == 0) {
			LayoutInflater.from(context).inflate(RLayout.news_preview_item_layout, this);
		} else {
			LayoutInflater.from(context).inflate(RLayout.multiple_news_item_layout, this);
		}
		initViews();
	}

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(RId.news_layout);
		imageView = (ImageView) findViewById(RId.news_item_image);
		titleView = (TextView) findViewById(RId.news_item_name);
		providerTimeView = (TextView) findViewById(RId.news_item_provider_time);
		emptyTipView = (TextView) findViewById(RId.none_news_tip);
	}

	public void setNewsItem(NewsModel item) {
		titleView.setText(item.getTitle());
		// Clearing the background undoes the tinted placeholder from showLoading, so a row that
		// was loading shows plain text once it is filled.
		titleView.setBackgroundColor(Color.TRANSPARENT);
		providerTimeView.setText(item.getProvider() + " - "
				+ NewsTimeFormatter.format(getContext(), item.getPublishTime()));
		providerTimeView.setBackgroundColor(Color.TRANSPARENT);
		int defaultImageRes;
		// The default drawable follows the style, card or list, and the same resource is passed in
		// both of the loader's image-resource arguments.
		if (style == 0) {
			defaultImageRes = RDrawable.ec_news_card_default_img;
		} else {
			defaultImageRes = RDrawable.ec_news_list_default_img;
		}
		NewsImageLoader.getInstance().load(imageView, item.getImageUrl(), defaultImageRes, defaultImageRes);
		imageView.setBackgroundColor(Color.TRANSPARENT);
	}

	public void showEmptyState() {
		emptyTipView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void showLoading() {
	    titleView.setText("");
        providerTimeView.setText("");
		// Only styles 0 and 1 get the tinted placeholder. Any other style still uses the list
		// layout, but here only has its text emptied.
		if (style == 0) {
			titleView.setBackgroundColor(getResources().getColor(
					RColor.news_preview_item_loading_text_bg_color));
			providerTimeView.setBackgroundColor(getResources().getColor(
					RColor.news_preview_item_loading_text_bg_color));
			imageView.setBackgroundDrawable(getResources().getDrawable(RDrawable.ec_news_card_default_img));
		} else if (style == 1) {
			titleView.setBackgroundColor(getResources().getColor(
					RColor.news_multi_item_loading_text_bg_color));
			providerTimeView.setBackgroundColor(getResources().getColor(
					RColor.news_multi_item_loading_text_bg_color));
			imageView.setBackgroundDrawable(getResources().getDrawable(RDrawable.ec_news_list_default_img));
			
		}
	}

	public void showContent() {
		contentLayout.setVisibility(View.VISIBLE);
		emptyTipView.setVisibility(View.GONE);
	}

}
