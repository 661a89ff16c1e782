package com.solviren.master.main.ui.page;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * Takes the lists of LoadCloudLogsThread to the page on the main thread: message 1 holds the
 * purify periods for the curve, message 2 the rows of the list, message 3 says there is no log.
 */
class LogHandler extends Handler {
    final KMLogcatPage page;

    LogHandler(KMLogcatPage page) {
        super(Looper.getMainLooper());
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (page instanceof KMLogcatAccessPage) {
                    break;
                }
                List periods = (List) msg.obj;
                page.curveLoadingView.setVisibility(View.GONE);
                page.curve.setData(periods);
                boolean empty = periods == null || periods.isEmpty();
                page.curveView.setVisibility(empty ? View.GONE : View.VISIBLE);
                page.notCurveDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                List rows = (List) msg.obj;
                page.logs.clear();
                if (rows != null) {
                    page.logs.addAll(rows);
                }
                page.dataLoadingView.setVisibility(View.GONE);
                page.noDataView.setVisibility(page.logs.isEmpty() ? View.VISIBLE : View.GONE);
                page.listView.setVisibility(page.logs.isEmpty() ? View.GONE : View.VISIBLE);
                page.adapter.notifyDataSetChanged();
                break;
            }
            case 3:
                page.logs.clear();
                page.adapter.notifyDataSetChanged();
                page.dataLoadingView.setVisibility(View.GONE);
                page.curveLoadingView.setVisibility(View.GONE);
                page.curveView.setVisibility(View.GONE);
                page.listView.setVisibility(View.GONE);
                page.noDataView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
