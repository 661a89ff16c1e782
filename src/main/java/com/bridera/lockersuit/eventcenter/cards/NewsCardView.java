/*
 * Shows a preview of up to three news items and opens the full news page when the preview is
 * clicked. When news is enabled, construction queues a NewsListLoadTask and also asks the
 * NewsLoader for news through newsListener. postNewsList posts a list to the UI thread, where
 * updateNewsViews sorts it and fills the preview. A preference flag marks unseen updates:
 * updateNewsViews adds a top-right flag when the preference is set, and selecting page 1 clears
 * the preference, the field and the title menu.
 */
package com.bridera.lockersuit.eventcenter.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.eventcenter.base.BaseCardView;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.eventcenter.model.ECHomeOpenEvent;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.eventcenter.model.NewsPreviewClickEvent;
import com.bridera.lockersuit.eventcenter.news.NewsCallback;
import com.bridera.lockersuit.eventcenter.news.NewsLoader;
import com.bridera.lockersuit.eventcenter.news.NewsProvider;
import com.bridera.lockersuit.eventcenter.news.views.MultipleNewsView;
import com.bridera.lockersuit.eventcenter.news.views.NewsPreviewView;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageScrollListener;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsCardView extends BaseCardView implements MainPageScrollListener, MainPageListener {

	// 用于标识已经拿到新闻列表
	boolean hasNews = false;
	
	private NewsPreviewView previewView;
	// 是否需要显示newsView上角的flag标识
	boolean hasNewsUpdate;

	// 新闻数据更新回调接口
	private NewsCallback newsListener = new NewsUpdateListener(this);

	// 新闻提供商，用于获取新闻数据
	NewsLoader newsLoader = NewsProvider.getLoader();

	public NewsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// previewView is assigned only in getConvertView, so this call needs that method to have
		// run inside super(...). The field has no initializer, which would otherwise reset it
		// after super returns.
		previewView.showLoading();
		//只有开启新闻时才拉新闻
		if (ECConfig.isNewsEnabled()) {
			// 获取新闻列表
			loadNews();
			// 触发新闻请求
			newsLoader.requestNews(null, 0, newsListener);
		}
		// The page listener is added at construction, while the scroll listener and EventBus
		// registration wait for attach.
		MainPageManager.getInstance().addPageListener(this);
	}

	public NewsCardView(Context context) {
		this(context, null);
	}

	public NewsCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	final void loadNews() {
		NetworkRequestManager.getInstance().execute(new NewsListLoadTask(this), "getNewsList");
	}
	



	/**
	 * Each call adds a new ImageView to the title menu, pinned to the top-right corner.
	 * onPageSelected calls clearTitleMenu once the update flag is cleared.
	 */
	private void addNewFlag() {
		ImageView flag = new ImageView(getContext());
		flag.setBackgroundResource(DrawableRes.locker_ec_card_news_has_new_flag);
		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addTitleMenuView(flag, params);

	}

	@Override
	protected View getConvertView() {
		previewView = new NewsPreviewView(getContext());
		return previewView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ECHomeOpenEvent event) {
		// Asks for news again on each home-open event, but only while news is enabled.
		if (ECConfig.isNewsEnabled()) {
		newsLoader.requestNews(null, 0, newsListener);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
		MainPageManager.getInstance().addScrollListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		MainPageManager.getInstance().removeListener(this);
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NewsPreviewClickEvent event) {
		if (ECConfig.isNewsEnabled()) {
			// hasNews becomes true only after updateNewsViews gets a non-empty list, so earlier
			// clicks do nothing. Both reports follow a page open, and the first is sent only when
			// the current page index is 1.
			if (hasNews) {
				MainPageManager.getInstance().getPageNavigator().showPage(new MultipleNewsView(getContext()), true);
				if (MainPageManager.getInstance().getCurrentPageIndex() == 1) {
					StatsReporter.report(397580, null, false);
				}
				StatsReporter.report(397552, null, false);
			}
		}
	}
	
	//获取到新闻数据，向UI中填充
	public void postNewsList(List<NewsModel> list) {
		// View.post runs the task on the UI thread, so a list can be passed in from a background
		// thread.
		post(new NewsPostTask(this, list));
	}

	// 更新新闻界面上的数据
	final void updateNewsViews(List<NewsModel> list) {
		// A null list counts as empty: the preview is set to zero items and every setItem branch
		// is skipped.
		int count = list == null ? 0 : list.size();
		previewView.setViewsByNumber(count);
		if (count == 0) {
			hasNews = false;
		} else {
			// The flag comes from the shared preference, not from the list, and onPageSelected
			// resets it.
			hasNewsUpdate= PreferenceHelper.getInstance().getBoolean("boolean_notify_news_update", false);
			ExceptionLogger.log("hasNews: "+hasNewsUpdate);
			if(hasNewsUpdate){
				addNewFlag();
			}
			hasNews = true;
			// Sorting happens before filling, so the first three items follow NewsSortComparator's
			// order. The caller's list is sorted in place.
			Collections.sort(list, new NewsSortComparator(this));
		}
		if (count == 1) {
			previewView.setFirstItem(list.get(0));
		} else if (count == 2) {
			previewView.setFirstItem(list.get(0));
			previewView.setSecondItem(list.get(1));
		} else if (count >= 3) {
			previewView.setFirstItem(list.get(0));
			previewView.setSecondItem(list.get(1));
			previewView.setThirdItem(list.get(2));
		}
		previewView.invalidate();
	}


	@Override
	public void onPageStateChanged() {
	}

	@Override
	public void onPageSelected(int position) {
		// Only page index 1 clears the flag. Writing false to the preference keeps later calls to
		// updateNewsViews from adding the flag again.
		if (position == 1 && hasNewsUpdate) {
			ExceptionLogger.log("pageIndex: "+hasNewsUpdate);
			PreferenceHelper.getInstance().putBoolean("boolean_notify_news_update", false);
			hasNewsUpdate = false;
			clearTitleMenu();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset) {
	}

	/**
	 * Only reloads the list through NewsListLoadTask and does not call requestNews.
	 */
	public void addConvertView() {
		loadNews();
	}
}
