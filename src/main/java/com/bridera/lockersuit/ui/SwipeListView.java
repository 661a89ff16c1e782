package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bridera.lockersuit.notification.NotificationAdapter;
import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockersuit.ui.component.DataChangeListener;
import com.bridera.lockersuit.ui.component.NotiListManagerListener;

import java.util.List;

/**
 * The lock screen's notification rows (a NotificationAdapter). A tap opens the notification; a
 * sideways swipe over a third of the width takes it away.
 */
public class SwipeListView extends ListView {
	private NotificationAdapter adapter;
	private NotificationCache swipeCallback;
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

	/** A swiped row also leaves this cache. */
	public void setSwipeCallback(NotificationCache cache) {
		swipeCallback = cache;
	}

	public void init(Context context) {
		setAdapter(new NotificationAdapter(context, NotificationCache.getInstance(context), null));
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (managerListener != null && position < adapter.getCount()) {
					managerListener.onItemClicked((NotificationInfo) adapter.getItem(position));
				}
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		super.setAdapter(listAdapter);
		if (listAdapter instanceof NotificationAdapter) {
			adapter = (NotificationAdapter) listAdapter;
		}
	}

	/** Shows these notifications (given in arrival order), newest first. */
	public void setData(List<NotificationInfo> data) {
		adapter.setItems(data);
		if (dataChangeListener != null) {
			dataChangeListener.onDataChanged(adapter.getCount());
		}
	}

	public boolean hasData() {
		return adapter != null && adapter.getCount() > 0;
	}

	public void onResume() {
		adapter.notifyDataSetChanged();
	}

	public void destroy() {
		adapter.clearAll();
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
				if (Math.abs(ev.getX() - downX) > getWidth() / 3 && adapter != null && downPosition < adapter.getCount()) {
					NotificationInfo info = adapter.removeItem(downPosition);
					downPosition = INVALID_POSITION;
					if (managerListener != null) {
						managerListener.onItemRemoved(info);
					} else if (swipeCallback != null) {
						swipeCallback.remove(info);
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
}
