/*
 * Title bar for the toolbox page that inflates its own title layout and, if inflation throws,
 * falls back to an empty View so the page still gets a title view.
 */
package com.solviren.master.main.toolbox;

import android.content.Context;
import android.view.View;

import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

class ToolboxTemplate extends PageTitleBar {
    final ToolboxPage page;

    public ToolboxTemplate(ToolboxPage page, Context context, String title) {
        super(context, title);
        this.page = page;
    }

    @Override
    protected View createTitleView() {
        try {
            return getLayoutInflater().inflate(R.layout.kmtools_template, null);
        } catch (Throwable e) {
        }
        return new View(getContext());
    }
}
