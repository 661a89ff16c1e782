package com.bridera.lockersuit.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockersuit.ui.component.DataChangeListener;
import com.bridera.lockersuit.ui.component.NotiListManagerListener;
import com.bridera.lockersuit.utils.IconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's notification rows: app icon, title, text and time. A tap opens the
 * notification; a sideways swipe over a third of the width takes it away.
 */
public class SwipeListView extends ListView {
	private final ArrayList<NotificationInfo> items = new ArrayList<NotificationInfo>();
	private final RowAdapter adapter = new RowAdapter();
	private DataChangeListener dataChangeListener;
	private NotiListManagerListener managerListener;
	private float downX;
	private int downPosition = INVALID_POSITION;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDataChangeListener(DataChangeListener listener) {
		dataChangeListener = listener;
	}

	public void setNotiListDataManagerListener(NotiListManagerListener listener) {
		managerListener = listener;
	}

	public void init(Context context) {
		setAdapter(adapter);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (managerListener != null && position < items.size()) {
					managerListener.onItemClicked(items.get(position));
				}
			}
		});
	}

	/** Shows these notifications, newest first. */
	public void setData(List<NotificationInfo> data) {
		items.clear();
		for (NotificationInfo info : data) {
			items.add(0, info);
		}
		adapter.notifyDataSetChanged();
		if (dataChangeListener != null) {
			dataChangeListener.onDataChanged(items.size());
		}
	}

	public boolean hasData() {
		return !items.isEmpty();
	}

	public void onResume() {
		adapter.notifyDataSetChanged();
	}

	public void destroy() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			View row = rowAt(downPosition);
			if (row != null) {
				row.setTranslationX(ev.getX() - downX);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			View swiped = rowAt(downPosition);
			if (swiped != null) {
				swiped.setTranslationX(0);
				if (Math.abs(ev.getX() - downX) > getWidth() / 3 && downPosition < items.size()) {
					NotificationInfo info = items.remove(downPosition);
					adapter.notifyDataSetChanged();
					downPosition = INVALID_POSITION;
					if (managerListener != null) {
						managerListener.onItemRemoved(info);
					}
					return true;
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private View rowAt(int position) {
		return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
	}

	private class RowAdapter extends BaseAdapter {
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
					: LayoutInflater.from(getContext()).inflate(LayoutIds.noti_list_item, parent, false);
			NotificationInfo info = items.get(position);
			ImageView icon = (ImageView) row.findViewById(IdRes.noti_item_icon);
			android.graphics.Bitmap bitmap = info.bitmap != null ? info.bitmap : IconUtils.getAppIcon(getContext(), info.pkgName);
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			} else {
				icon.setImageDrawable(getContext().getPackageManager().getDefaultActivityIcon());
			}
			((TextView) row.findViewById(IdRes.noti_item_title)).setText(info.contentTitle);
			((TextView) row.findViewById(IdRes.noti_item_text)).setText(info.contentText);
			((TextView) row.findViewById(IdRes.noti_item_time)).setText(
					info.when > 0 ? DateFormat.getTimeFormat(getContext()).format(info.when) : "");
			return row;
		}
	}
}
