/*
 * Shows a full-screen list of news items as a locker page. Construction inflates the layout, wires
 * the back button and row clicks, and starts loading the list on a thread pool. onNewsListLoaded
 * hands a loaded list to a runnable on the main thread, and setMultiNewsList stores a list and
 * refreshes the adapter. Tapping a row posts a ShowNewsDetailEvent with that item's link, and the
 * back button asks the main page navigator to go back. onPageShow and onPageHide bracket each
 * visit: they register and unregister this view as a main page listener and report the visit's
 * start and end times.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockercommon.log.LogUtil;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockersuit.RId;
import com.bridera.lockersuit.RLayout;
import com.bridera.lockersuit.RString;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.model.ShowNewsDetailEvent;
import com.bridera.lockersuit.eventcenter.views.adapter.NewsListAdapter;
import com.bridera.lockersuit.ui.mainpage.LockerPage;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleNewsView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener, LockerPage, MainPageListener {

	private PullListView newsListView;
	private ImageView backButton;
	private NewsListAdapter adapter;
	/**
	 * Kept alongside the adapter so onItemClick can map a row position back to its NewsModel. It
	 * stays null until setMultiNewsList runs, and clicks before then are ignored.
	 */
	private List newsList;

	public MultipleNewsView(Context context) {
		this(context, null);
	}

	public MultipleNewsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultipleNewsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(RLayout.multiple_news_layout, this);
		newsListView = (PullListView) findViewById(RId.multiple_news_list);
		backButton = (ImageView) findViewById(RId.locker_title_bar_back);
		((TextView) findViewById(RId.locker_title_bar_title)).setText(RString.main_lock_news_title);
		backButton.setOnClickListener(this);
		adapter = new NewsListAdapter(context);
		newsListView.setAdapter(adapter);
		newsListView.setOnItemClickListener(this);
		// Loading is requested during construction, so data is fetched as soon as the view exists,
		// before it is attached or shown.
		loadNewsList();
	}

	private void loadNewsList() {
		ThreadPoolManager.getInstance().execute(new LoadMultipleNewsTask(this), "getMultipleNewsList");
	}

	public void onNewsListLoaded(List newsList) {
		// A Handler on the main Looper moves the update onto the UI thread, because this callback
		// can arrive from the pool thread and adapter changes must happen on the UI thread.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new UpdateNewsListRunnable(this, newsList));
	}

	public void setMultiNewsList(List newsList) {
		this.newsList = newsList;
		adapter.setNewsList(newsList);
		adapter.notifyDataSetChanged();
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			MainPageManager.getInstance().getNavigator().goBack();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (newsList != null) {
			// The row position is used directly as the index into newsList, so the adapter's rows
			// must stay in the same order as this list.
			NewsModel model = (NewsModel) newsList.get(position);
			EventBus.getDefault().post(new ShowNewsDetailEvent(model.getLink()));
		}
	}

	@Override
	public boolean isScreenOffIntent(Intent intent) {
		String action = intent.getAction();
		return action.equals(Intent.ACTION_SCREEN_OFF);
	}

	@Override
	public void onPageInit() {
		
	}
	
	/**
	 * Set by onPageShow and used by onPageHide to measure the visit. A hide without an earlier
	 * show measures from zero.
	 */
	private long startTime;
	@Override
	public void onPageShow() {
	    startTime = System.currentTimeMillis();
		MainPageManager.getInstance().registerListener(this);
	}

	@Override
	public void onPageHide() {
		// The logged duration is end minus start. For example, a page shown at 1000 ms and hidden
		// at 6000 ms logs 5000.
		LogUtil.d("统计使用时长: 2-" + (System.currentTimeMillis() - startTime));
		// The report carries the start time, the end time and the constant "2" as strings,
		// matching the tag in the log line above.
		String[] strs = new String[3];
		strs[0] = startTime + "";
		strs[1] = System.currentTimeMillis() + "";
		strs[2] = "2";
		StatsReporter.getInstance().report(397559, strs, true);
		MainPageManager.getInstance().unregisterListener(this);
	}

	@Override
	public boolean isDismissible() {
		return false;
	}

}
