package com.bridera.lockersuit.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.FinishListener;
import com.bridera.lockersuit.utils.IconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's notification rows: app icon, title, text and time, newest first.
 */
public class NotificationAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<NotificationInfo> items = new ArrayList<NotificationInfo>();
	private FinishListener finishListener;
	private int screenOnMode;

	public NotificationAdapter(Context context, NotificationCache cache, FinishListener finishListener) {
		this.context = context;
		this.finishListener = finishListener;
		setItems(cache.getItems());
	}

	/** Shows these notifications (given in arrival order), newest first. */
	public void setItems(List<NotificationInfo> data) {
		items.clear();
		for (NotificationInfo info : data) {
			items.add(0, info);
		}
		notifyDataSetChanged();
	}

	public NotificationInfo removeItem(int position) {
		NotificationInfo info = items.remove(position);
		notifyDataSetChanged();
		return info;
	}

	/** Why the screen came on: 1501 the user, 1502 a message, 1504 the charger went. */
	public void setScreenOnMode(int mode) {
		screenOnMode = mode;
	}

	public void clearAll() {
		items.clear();
		notifyDataSetChanged();
	}

	public void release() {
		items.clear();
		finishListener = null;
	}

	/** The rows hold no ad. */
	public int getAdHeight() {
		return 0;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(LayoutIds.noti_list_item, parent, false);
		NotificationInfo info = items.get(position);
		ImageView icon = (ImageView) row.findViewById(IdRes.noti_item_icon);
		Bitmap bitmap = info.bitmap != null ? info.bitmap : IconUtils.getAppIcon(context, info.pkgName);
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		} else {
			icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
		}
		((TextView) row.findViewById(IdRes.noti_item_title)).setText(info.contentTitle);
		((TextView) row.findViewById(IdRes.noti_item_text)).setText(info.contentText);
		((TextView) row.findViewById(IdRes.noti_item_time)).setText(
				info.when > 0 ? DateFormat.getTimeFormat(context).format(info.when) : "");
		return row;
	}
}
