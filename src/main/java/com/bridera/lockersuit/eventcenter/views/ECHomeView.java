/*
 * Hosts the home card list under a search box and keeps the box's hint in step with a trending
 * topic. When trending is enabled, the constructor shows the topic cached in the locker_ec.xml
 * preferences. It also starts a TrendingTopicLoader when the last load time is over an hour old.
 * While attached to a window, the view is registered on EventBus, and ECTitleEvent hides the hint
 * or restores the topic. setData forwards the card list to ECHomeRecyclerView.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.eventcenter.loader.TrendingTopicLoader;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.eventcenter.model.ECTitleEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ECHomeView extends RelativeLayout
{
	private ECHomeRecyclerView recyclerView = null;
	private ImageView searchIcon = null;
	EditText searchBox = null;
	SharedPreferences prefs = null;
	String trendingTopic;
	String webSearchUrl = null;

	public ECHomeView(Context context)
	{
		this(context, null);
	}

	public ECHomeView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ECHomeView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		prefs = context.getSharedPreferences("locker_ec.xml", Context.MODE_PRIVATE);
		LayoutInflater.from(context).inflate(LayoutIds.ec_home_layout, this, true);
		recyclerView = (ECHomeRecyclerView) findViewById(IdRes.ec_home_recycler_view);
		searchBox = (EditText) findViewById(IdRes.ec_search_box_edit_text);
		searchIcon = (ImageView) findViewById(IdRes.ec_search_box_icon);
		// Both click listeners receive this view.
		searchIcon.setOnClickListener(new SearchIconClickListener(this));
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		if (ECConfig.trendingEnabled)
		{
			loadTrendingTopic();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ECTitleEvent event)
	{
		try
		{
			// hideHint clears the hint; otherwise trendingTopic is shown, or an empty hint when it
			// is null. Any exception is logged rather than thrown.
			if (event.hideHint)
			{
				searchBox.setHint("");
			}
			else
			{
				searchBox.setHint(trendingTopic == null ? "" : trendingTopic);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.log(e);
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Paired with the unregister in onDetachedFromWindow, so title events arrive only while
		// the view is attached.
		EventBus.getDefault().register(ECHomeView.this);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		EventBus.getDefault().unregister(ECHomeView.this);
		super.onDetachedFromWindow();
	}

	private void loadTrendingTopic()
	{
		trendingTopic = prefs.getString("trending_topic_key", null);
		webSearchUrl = prefs.getString("trending_topic_web_search_url", null);
		// A missing timestamp reads as 0, so the loader starts when no load time has been stored.
		long lastTime = prefs.getLong("last_time_trending_topic_key", 0);
		if (!TextUtils.isEmpty(trendingTopic))
		{
			searchBox.setHint(trendingTopic);
		}
		// reload the topic at most once an hour
		if (System.currentTimeMillis() - lastTime > 3600000L)
		{
			TrendingTopicLoader loader = ECConfig.createTrendingTopicLoader();
			loader.setListener(new TrendingTopicLoadListener(this));
			loader.start();
		}
	}

	public void setData(List data)
	{
		recyclerView.setDatas(data);
	}
}
