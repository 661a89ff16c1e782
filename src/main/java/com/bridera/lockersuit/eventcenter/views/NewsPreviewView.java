/*
 * Shows a preview strip of up to three news cards that the caller drives in steps.
 * showLoadingState shows all three as placeholders, and setViewsByNumber sizes the strip to the
 * number of items available. setFirstItem, setSecondItem and setThirdItem then fill each card,
 * because sizing alone sets no content. A click on any card posts the same ShowMultipleNewsEvent,
 * so the strip acts as a single entry point to the full news list.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bridera.lockersuit.RId;
import com.bridera.lockersuit.RLayout;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.model.ShowMultipleNewsEvent;

import org.greenrobot.eventbus.EventBus;

public class NewsPreviewView extends LinearLayout implements View.OnClickListener {

	private NewsItemView firstItemView;
	private NewsItemView secondItemView;
	private NewsItemView thirdItemView;

	public NewsPreviewView(Context context) {
		this(context, null);
	}

	public NewsPreviewView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsPreviewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(RLayout.news_preview_layout, this);
		// These ids must resolve to NewsItemView instances in the layout. Since they are created
		// from XML, they get the card style.
		firstItemView = (NewsItemView) findViewById(RId.news_first_layout);
		secondItemView = (NewsItemView) findViewById(RId.news_second_layout);
		thirdItemView = (NewsItemView) findViewById(RId.news_third_layout);
		firstItemView.setOnClickListener(this);
		secondItemView.setOnClickListener(this);
		thirdItemView.setOnClickListener(this);
	}

	public void showLoadingState() {
		firstItemView.setVisibility(View.VISIBLE);
		secondItemView.setVisibility(View.VISIBLE);
		thirdItemView.setVisibility(View.VISIBLE);
		firstItemView.showLoading();
		secondItemView.showLoading();
		thirdItemView.showLoading();
	}

	public void setViewsByNumber(int number) {
		firstItemView.setVisibility(View.VISIBLE);
		// Cards beyond the count are hidden with GONE. For example, number 2 shows the first two
		// cards with content and removes the third. Counts above 3 behave like 3. Zero or a
		// negative count keeps the first card visible but switches it to its empty tip.
		if (number >= 3) {
			secondItemView.setVisibility(View.VISIBLE);
			thirdItemView.setVisibility(View.VISIBLE);
			firstItemView.showContent();
			secondItemView.showContent();
			thirdItemView.showContent();
		} else if (number == 2) {
			secondItemView.setVisibility(View.VISIBLE);
			thirdItemView.setVisibility(View.GONE);
			firstItemView.showContent();
			secondItemView.showContent();
		} else if (number == 1) {
			secondItemView.setVisibility(View.GONE);
			thirdItemView.setVisibility(View.GONE);
			firstItemView.showContent();
		} else {
			firstItemView.showEmptyState();
			secondItemView.setVisibility(View.GONE);
			thirdItemView.setVisibility(View.GONE);
		}
	}

	public void setFirstItem(NewsModel item) {
		firstItemView.setNewsItem(item);
	}

	public void setSecondItem(NewsModel item) {
		secondItemView.setNewsItem(item);
	}

	public void setThirdItem(NewsModel item) {
		thirdItemView.setNewsItem(item);
	}

	@Override
	public void onClick(View v) {
        EventBus.getDefault().post(new ShowMultipleNewsEvent());
	}

}
