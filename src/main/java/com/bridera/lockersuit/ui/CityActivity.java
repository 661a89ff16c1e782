/*
 * Full-screen activity with no title bar that hosts a CityView built in code, passing itself as
 * both constructor arguments and forwarding resume and destroy to that view.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class CityActivity extends Activity {
    private CityView cityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        cityView = new CityView(this, this);
        setContentView(cityView);
    }

    @Override
    public void onResume() {
        super.onResume();
        cityView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cityView.destroy();
    }
}
