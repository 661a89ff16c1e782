package com.bridera.lockersuit.weatherInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.weatherInfo.items.AdItem;

/**
 * The rows of the weather detail: a title and its value, or the ad's view for the ad row.
 */
class DetailAdapter extends BaseAdapter {
	final WeatherDetailViewBase view;

	DetailAdapter(WeatherDetailViewBase view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.items.size();
	}

	@Override
	public Object getItem(int position) {
		return view.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((DetailItem) getItem(position)).detail instanceof AdItem ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailItem item = (DetailItem) getItem(position);
		if (item.detail instanceof AdItem) {
			View ad = view.adLoader.adView;
			if (ad != null && ad.getParent() instanceof ViewGroup) {
				((ViewGroup) ad.getParent()).removeView(ad);
			}
			return ad != null ? ad : new View(parent.getContext());
		}
		View row = convertView != null ? convertView
				: LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weather_detail_item, parent, false);
		((TextView) row.findViewById(IdRes.detail_title)).setText(item.title);
		((TextView) row.findViewById(IdRes.detail_value)).setText(item.detail.getValue());
		return row;
	}
}
