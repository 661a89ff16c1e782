/*
 * Toolbox entry that opens an activity in another app's package and passes a page title string as
 * an extra. ToolboxPage only adds it when that package is installed and its component check
 * passes.
 */
package com.solviren.master.main.toolbox;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

class KingUserToolItem extends ToolboxItem {
    final ToolboxPage page;

    KingUserToolItem(ToolboxPage page) {
        this.page = page;
    }

    /**
     * title
     *
     * @return title
     */
    @Override
    public String getTitle() {
        return page.getString(R.string.kinguser_tool_title);
    }

    /**
     * icon
     *
     * @return icon_kinguser
     */
    @Override
    public Drawable getIcon() {
        return page.getDrawable(R.drawable.toolbox_kinguser);
    }

    @Override
    public int getProgressVisibility(int defaultVisibility) {
        // The progress row stays hidden for this item, whatever default is passed.
        return View.GONE;
    }

    @Override
    public void execute() {
        // Debounced through the page, so taps within a second of the last accepted one do nothing.
        if (this.page.isClickAllowed()) {
            Intent intent = new Intent();
            intent.putExtra("main_page_title", AppContext.get().getString(R.string.kinguser_tittle));
            intent.setClassName("com.solviren.kinguser", "com.solviren.kinguser.activitys.SliderMainActivity");
            // setFlags replaces any flags set earlier.
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            this.page.getContext().startActivity(intent);
        }
    }
}
