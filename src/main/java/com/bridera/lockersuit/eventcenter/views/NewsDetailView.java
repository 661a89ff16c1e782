/*
 * Shows a list of news items under a titled back bar, built on the same layout as the multi-news
 * page and filled entirely by its caller. setNewsDetailList supplies the items, and
 * setBackClickListener decides what the back button does. It loads nothing itself and handles no
 * row clicks.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.lockersuit.RId;
import com.bridera.lockersuit.RLayout;
import com.bridera.lockersuit.RString;
import com.bridera.lockersuit.eventcenter.views.adapter.NewsListAdapter;

import java.util.List;

public class NewsDetailView extends LinearLayout {

	private ListView newsListView;
	private ImageView backButton;
	private NewsListAdapter adapter;

	public NewsDetailView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(RLayout.multiple_news_layout, this);
		// The multi-news page casts this same id to PullListView, so treating it as a plain
		// ListView works because PullListView extends ListView.
		newsListView = (ListView) findViewById(RId.multiple_news_list);
		backButton = (ImageView) findViewById(RId.locker_title_bar_back);
		((TextView) findViewById(RId.locker_title_bar_title)).setText(RString.main_lock_news_title);
		adapter = new NewsListAdapter(context);
		newsListView.setAdapter(adapter);
	}

	public void setNewsDetailList(List newsList) {
		adapter.setNewsList(newsList);
		adapter.notifyDataSetChanged();
	}

	public void setBackClickListener(View.OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}

}
