package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.helper.NotificationUtils;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The box of collected notifications: lists what notification clean has taken out of the status
 * bar. A click opens a notification (and drops it from the box); a long press selects a row, and
 * the action button then rejects all notifications of that app. Home, or the notify center's
 * finish broadcast, closes the box.
 */
public class NotifyCleanPage extends BasePage {
    final BoxAdapter notifyAdapter = new BoxAdapter();
    private final FinishBroadcastReceiver finishReceiver = new FinishBroadcastReceiver(this);
    private TextView titleText;
    private View actionButton;
    final ManagedThread loadThread = new ManagedThread() {
        @Override
        public void run() {
            List records = NotifyCleanClient.getInstance().getPostedRecords();
            ArrayList beans = new ArrayList();
            NotificationUtils.clear();
            for (Object record : records) {
                NotificationBean bean = NotificationUtils.createBean(true, getContext(), (NotificationRecord) record);
                if (bean != null)
                    beans.add(bean);
            }
            Message.obtain(getHandler(), 0, beans).sendToTarget();
        }
    };

    public NotifyCleanPage(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        View view = getInflater().inflate(R.layout.notify_clean_box_page, null);
        titleText = (TextView) view.findViewById(R.id.nc_box_title);
        ListView list = (ListView) view.findViewById(R.id.nc_listview);
        list.setAdapter(notifyAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openNotification(notifyAdapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                notifyAdapter.selected = position;
                actionButton.setVisibility(View.VISIBLE);
                return true;
            }
        });
        actionButton = view.findViewById(R.id.nc_box_action);
        actionButton.setOnClickListener(new ActionClickListener(this));
        view.findViewById(R.id.nc_box_close).setOnClickListener(new CloseClickListener(this));
        view.setOnClickListener(new DismissClickListener(this));
        return view;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("com.solviren.masterlib.notifycenter.ui.notification_FINISH_NOTIFY_BOX");
        getContext().registerReceiver(finishReceiver, filter);
        loadThread.startThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(finishReceiver);
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == 0) {
            notifyAdapter.items = (ArrayList) msg.obj;
            notifyAdapter.selected = -1;
            notifyAdapter.notifyDataSetChanged();
            actionButton.setVisibility(View.GONE);
            titleText.setText(getString(R.string.notify_clean_box) + " (" + notifyAdapter.getCount() + ")");
        }
    }

    /** The box may not close while it loads the collected notifications. */
    boolean isBlocked() {
        return loadThread.isRunning();
    }

    /** Sets how the app's notifications are handled from now on, drops its collected ones and reloads. */
    static void handleAction(NotifyCleanPage page, String packageName, int action) {
        NotifyCleanClient.getInstance().cancelNotification(packageName, action);
        NotifyCleanClient.getInstance().removeByPackage(packageName);
        page.loadThread.startThread();
    }

    private void openNotification(NotificationBean bean) {
        NotificationRecord record = bean.getRecord();
        NotifyCleanClient.getInstance().removeRecord(getContext(), record);
        PendingIntent intent = record.notification.contentIntent;
        try {
            if (intent != null)
                intent.send();
        } catch (PendingIntent.CanceledException e) {
        }
        getActivity().finish();
    }

    /** Rows of the box: title and text of each collected notification; one row may be selected. */
    final class BoxAdapter extends BaseAdapter {
        ArrayList items = new ArrayList();
        int selected = -1;

        NotificationBean getSelected() {
            return selected >= 0 && selected < items.size() ? (NotificationBean) items.get(selected) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public NotificationBean getItem(int position) {
            return (NotificationBean) items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getInflater().inflate(R.layout.notify_clean_box_item, parent, false);
            NotificationBean bean = getItem(position);
            ((TextView) view.findViewById(R.id.pd_r_title)).setText(bean.getTitle());
            ((TextView) view.findViewById(R.id.pd_r_content)).setText(bean.getContent());
            view.setSelected(position == selected);
            return view;
        }
    }
}
