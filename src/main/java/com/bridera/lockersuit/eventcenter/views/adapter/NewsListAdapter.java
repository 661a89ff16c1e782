package com.bridera.lockersuit.eventcenter.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.news.views.NewsItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the news page, one news item each.
 */
public class NewsListAdapter extends BaseAdapter {
	private final Context context;
	private List list = new ArrayList();

	public NewsListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List list) {
		this.list = list == null ? new ArrayList() : list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItemView row = convertView instanceof NewsItemView ? (NewsItemView) convertView : new NewsItemView(context, 1);
		row.setNewsItem((NewsModel) getItem(position));
		return row;
	}
}
