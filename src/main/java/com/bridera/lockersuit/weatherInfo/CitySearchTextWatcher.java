package com.bridera.lockersuit.weatherInfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the search text asks for the cities that match it, dropping a search still
 * waiting; an emptied field just clears the results.
 */
class CitySearchTextWatcher implements TextWatcher {
	final CitySearchBase base;

	CitySearchTextWatcher(CitySearchBase base) {
		this.base = base;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		base.fetchHandler.removeMessages(FetchHandler.MSG_SEARCH);
		base.fetchHandler.obtainMessage(FetchHandler.MSG_SEARCH, s.toString()).sendToTarget();
	}
}
