/*
 * Concrete city search page. Closing asks MainPageManager to close the current page, and
 * unregistering releases the base view's fetch thread, pending messages and dialog. onStart and
 * onStop do nothing, and onBackPressed returns false.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.util.AttributeSet;

import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

public class CitySearchView extends CitySearchBase implements MainPageListener {

    public CitySearchView(Context context) {
        super(context);
    }

    public CitySearchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CitySearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void closePage() {
        MainPageManager.getInstance().closeCurrentPage();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void unregisterListener() {
        super.release();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
