package com.bridera.lockersuit.weatherInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.model.SavedCity;

/**
 * The user's cities: the name, a mark on the lock screen's city, and in edit mode a remove button
 * (request 5).
 */
class CitySettingAdapter extends BaseAdapter {
	final CitySettingBase base;

	CitySettingAdapter(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public int getCount() {
		return base.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return base.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((SavedCity) getItem(position)).getCityId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : base.inflater.inflate(LayoutIds.city_setting_item, parent, false);
		final SavedCity city = (SavedCity) getItem(position);
		((TextView) row.findViewById(IdRes.city_item_name)).setText(city.getName());
		row.findViewById(IdRes.city_item_current).setVisibility(city.isUserSet() && !base.editing ? View.VISIBLE : View.GONE);
		View remove = row.findViewById(IdRes.city_item_delete);
		remove.setVisibility(base.editing ? View.VISIBLE : View.GONE);
		remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				base.sendCityRequest(city.getCityId(), false, 5);
			}
		});
		return row;
	}
}
