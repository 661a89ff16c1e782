/*
 * Shows a full-page list of news items under a title bar with a back button, and starts a network
 * request for the list as soon as it is built. The list arrives through postNewsList, which posts
 * a PostNewsListTask to the main thread's looper; setMultiNewsList then stores the list and
 * refreshes the adapter. Tapping a row posts an ECSearchEvent with that row's id on the default
 * EventBus, and the back button closes the main page controller. onPageStart and onPageStop
 * bracket a report of how long the page was on screen.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockercommon.config.ConfigManager;
import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.eventcenter.model.ECSearchEvent;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.views.adapter.NewsListAdapter;
import com.bridera.lockersuit.ui.AdLoader;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MultipleNewsView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, MainPageListener {
	
	
    private PullListView newsListView;
    private ImageView backButton;
    private NewsListAdapter adapter;
	/**
	 * Stays null until setMultiNewsList runs, so row taps before the data arrives are ignored.
	 */
	private List newsList;
	private AdLoader callback;
	
	private Map newsMap = new HashMap();
	
	private boolean dataLoaded = false;
	
	/**
	 * Set in onPageStart; if onPageStop runs without a prior start, it is still 0 and the reported
	 * value is the raw clock time, not a duration.
	 */
	private long startTime;
	
	public MultipleNewsView(Context context) {
		this(context, null);
	}

	public MultipleNewsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultipleNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(LayoutIds.multiple_news_layout, this);
        newsListView = (PullListView)findViewById(IdRes.multiple_news_list);
        backButton = (ImageView)findViewById(IdRes.locker_title_bar_back);
        ((TextView)findViewById(IdRes.locker_title_bar_title)).setText(StringIds.main_lock_news_title);
        backButton.setOnClickListener(this);
        adapter = new NewsListAdapter(context);
        newsListView.setAdapter(adapter);
        newsListView.setOnItemClickListener(this);
        View footerView = LayoutInflater.from(context).inflate(LayoutIds.news_footer_layout, null);
        footerView.setClickable(false);
        // With isSelectable false, the footer is not treated as a selectable item, so taps on it
        // are not meant to reach onItemClick.
        newsListView.addFooterView(footerView, null, false);
        
        // Every construction triggers a fresh request; the result comes back through
        // NewsListCallback, which holds this view.
        loadNewsList();
    }
	
	
	private void loadNewsList() {
		NetworkRequestManager.getInstance().request(new NewsListCallback(this), "getMultipleNewsList");
	}
	
	public void postNewsList(List list) {
		// The request may finish on a worker thread, and views must be touched on the main thread,
		// so a handler bound to the main looper reposts the work there.
		new Handler (Looper.getMainLooper()) .post(new PostNewsListTask(this, list));
	}
	
	public void setMultiNewsList(List list) {
		this.newsList = list;
		adapter.setData(list);
		dataLoaded = true;
		
		// The adapter must be notified after setData, or the ListView keeps showing the old row
		// count.
		adapter.notifyDataSetChanged();
	}
	
	@Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
    }
	
	@Override
	public void onClick(View view) {
		if (view.equals(backButton)) {
			MainPageManager.getInstance().getController().close();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (newsList != null) {
			// The position indexes newsList directly. This works only because no header view is
			// added; a header would shift positions by one.
			EventBus.getDefault().post(new ECSearchEvent(((NewsModel) newsList.get(position)).getId()));
		}
	}


	@Override
	public void onPageInit() {}


	@Override
	public void onPageStart() {
		startTime = System.currentTimeMillis();
	}


	@Override
	public void onPageStop() {
		// Report how long the page was shown
		ConfigManager.report(69, 397582, String.valueOf(System.currentTimeMillis() - startTime));
		// Clearing the field after destroy means a second onPageStop will not destroy the same
		// loader again.
		if (callback != null) {
			callback.destroy();
			callback = null;
		}
	}

	@Override
	public boolean isScrollable() {
		return false;
	}
}
