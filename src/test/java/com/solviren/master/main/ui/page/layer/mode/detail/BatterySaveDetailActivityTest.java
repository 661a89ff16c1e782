package com.solviren.master.main.ui.page.layer.mode.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S2: the detail opens on the tab its entry names, each tab listing what its mode changes. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaveDetailActivityTest {

    @Test
    public void entryThreeOpensSuperModeTab() {
        Activity activity = Robolectric.buildActivity(BatterySaveDetailActivity.class,
                BatterySaveDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        String superTitle = activity.getString(R.string.battery_save_detail_header_super);
        View superPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView header = (TextView) pager.getChildAt(i).findViewById(R.id.battery_detail_head_desc);
            if (superTitle.equals(header.getText().toString())) {
                superPage = pager.getChildAt(i);
            }
        }
        ListView rows = (ListView) superPage.findViewById(R.id.battery_detail_single_page_list_view);
        assertEquals(true, rows.getAdapter().getCount() > 1);
    }
}
