/*
 * Click handler shared by tab views that scrolls the tab layout to the clicked tab and then marks
 * that tab selected.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final TabLayout tabLayout;

    TabClickListener(TabLayout tabLayout)
    {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v)
    {
        // Each tab view must carry its index as an Integer tag; a missing tag fails when it is
        // unboxed below.
        Integer index = (Integer) v.getTag();
        tabLayout.updateScroll(index, 0, true);
        tabLayout.setTabSelected(index);
    }
}
