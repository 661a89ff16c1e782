package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.StringIds;

import java.util.List;
import java.util.Locale;

/**
 * The clean page's main-thread steps: the scan's apps came (their icons and memory show), one
 * more app was stopped (the count and the icons shrink), all were stopped (the ball finishes and
 * the result follows).
 */
class CleanHandler extends Handler {
	static final int MSG_SCANNED = 1;
	static final int MSG_KILLED = 2;
	static final int MSG_DONE = 3;
	final OneKeyClearView view;

	CleanHandler(OneKeyClearView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_SCANNED:
			view.allItems.clear();
			view.selectedItems.clear();
			for (Object item : (List) msg.obj) {
				view.allItems.add(item);
				if (((AppInfo) item).selected) {
					view.selectedItems.add(item);
				}
			}
			view.totalSize = msg.arg1;
			view.memoryText.setText(String.format(Locale.getDefault(),
					view.getResources().getString(StringIds.release_memory_size), view.totalSize));
			for (Object item : view.selectedItems) {
				ImageView icon = new ImageView(view.getContext());
				icon.setImageDrawable(((AppInfo) item).icon);
				view.iconContainer.addItem(icon);
			}
			view.ballView.setCount(view.selectedItems.size());
			break;
		case MSG_KILLED:
			view.ballView.setCount(msg.arg1);
			for (int i = 0; i < view.iconContainer.getChildCount(); i++) {
				android.widget.LinearLayout row = (android.widget.LinearLayout) view.iconContainer.getChildAt(i);
				if (row.getChildCount() > 0) {
					row.removeViewAt(0);
					break;
				}
			}
			break;
		case MSG_DONE:
			view.finished = true;
			view.ballView.startCompletion(new CleanFinishCallback(view));
			break;
		default:
			break;
		}
	}
}
