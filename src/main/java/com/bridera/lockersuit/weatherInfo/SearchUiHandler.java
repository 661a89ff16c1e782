package com.bridera.lockersuit.weatherInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bridera.lockersuit.StringIds;

import java.util.List;

/**
 * Main-thread messages of the city search: MSG_CITIES shows what a search found (a line says so
 * when a text found nothing), MSG_SAVED ends the saving of a city and closes the page.
 */
class SearchUiHandler extends Handler {
	static final int MSG_CITIES = 1;
	static final int MSG_SAVED = 2;
	final CitySearchBase base;

	SearchUiHandler(CitySearchBase base) {
		super(Looper.getMainLooper());
		this.base = base;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_CITIES) {
			Object[] result = (Object[]) msg.obj;
			String text = (String) result[0];
			if (!text.equals(base.inputEdit.getText().toString())) {
				return;
			}
			List found = (List) result[1];
			base.cities.clear();
			base.cities.addAll(found);
			base.cityAdapter.notifyDataSetChanged();
			boolean nothing = found.isEmpty() && !TextUtils.isEmpty(text.trim());
			base.searchText.setText(nothing ? base.getResources().getString(StringIds.city_search_none) : "");
			base.searchText.setVisibility(nothing ? View.VISIBLE : View.GONE);
		} else if (msg.what == MSG_SAVED) {
			if (base.dialog != null && base.dialog.isShowing()) {
				base.dialog.dismiss();
			}
			base.closePage();
		}
	}
}
