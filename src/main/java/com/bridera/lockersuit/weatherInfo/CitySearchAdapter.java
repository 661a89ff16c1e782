package com.bridera.lockersuit.weatherInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.model.CityInfo;

/**
 * The cities a search found, with their country; a tap saves the city.
 */
class CitySearchAdapter extends BaseAdapter {
	final CitySearchBase base;

	CitySearchAdapter(CitySearchBase base) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : base.inflater.inflate(LayoutIds.city_search_item, parent, false);
		final CityInfo city = (CityInfo) getItem(position);
		String country = city.getCountryCode();
		((TextView) row.findViewById(IdRes.city_item_name)).setText(country == null ? city.getName() : city.getName() + ", " + country);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CitySearchBase.requestSaveCity(base, city);
			}
		});
		return row;
	}
}
