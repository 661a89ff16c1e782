package com.solviren.master.main.ui.page;

import android.content.Context;
import android.view.View;

/**
 * The purify log when apps are stopped through accessibility rather than root: the same list of
 * stops and notification records, without the curve of pure-mode periods, which only root keeps.
 */
public class KMLogcatAccessPage extends KMLogcatPage {

    public KMLogcatAccessPage(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        View contentView = super.createContentView();
        curveView.setVisibility(View.GONE);
        curveTitleView.setVisibility(View.GONE);
        curveLoadingView.setVisibility(View.GONE);
        notCurveDataView.setVisibility(View.GONE);
        return contentView;
    }
}
