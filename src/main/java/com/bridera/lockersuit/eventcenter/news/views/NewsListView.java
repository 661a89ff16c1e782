/*
 * Builds a tabbed news screen: a horizontal strip of NewsTagView tabs above a ViewPager. A
 * NewsPagerAdapter gets one entry for each key in ECConfig.TAG_KEYS. Tag i is both child i of
 * tagLayout and page i of the pager, and onPageSelected relies on that match to check the tag for
 * the current page. Tag taps go to a TagClickListener bound to this view. The page-change listener
 * is registered only while the view is attached to a window.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.eventcenter.news.adapter.NewsPagerAdapter;
import com.bridera.lockersuit.eventcenter.news.tag.NewsTagKeyMapper;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

import java.util.ArrayList;
import java.util.List;

public class NewsListView extends LinearLayout implements ViewPager.OnPageChangeListener, MainPageListener {

	private NewsPagerAdapter pagerAdapter;
	/**
	 * The order of these keys fixes both the tab order and the page order.
	 */
	@SuppressWarnings("rawtypes")
	private List tagKeys;
	/**
	 * Holds one NewsTagKeyMapper result for each tag key, at the same index, and is handed to the
	 * pager adapter as its data.
	 */
	@SuppressWarnings("unchecked")
	private List tagViews = new ArrayList();
	private FragmentManager fragmentManager;
	private LinearLayout tagLayout;
	private LinearLayout.LayoutParams tagLayoutParams;
	
	private ImageView backButton;
	private HorizontalScrollView scrollView;

	ViewPager viewPager;

	public NewsListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressWarnings("unchecked")
	public NewsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(LayoutIds.news_list_layout, this);
		tagKeys = ECConfig.TAG_KEYS;
		// MainPageManager must already supply a fragment manager when this view is built.
		fragmentManager = MainPageManager.getInstance().getFragmentManager();
		pagerAdapter = new NewsPagerAdapter(fragmentManager);
		// initViews must run first, because buildTags uses tagLayout, tagLayoutParams and
		// viewPager.
		initViews();
		buildTags();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(IdRes.locker_title_bar_back);
		backButton.setOnClickListener(new BackClickListener(this));
		viewPager = (ViewPager) findViewById(IdRes.news_list_viewpager);
		viewPager.setAdapter(pagerAdapter);
		
		tagLayout = (LinearLayout) findViewById(IdRes.news_tag_layout);
		tagLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// setMargins takes raw pixels, so the spacing does not scale with screen density.
		tagLayoutParams.setMargins(10, 10, 10, 10);
		
		scrollView = (HorizontalScrollView) findViewById(IdRes.news_scrollview);
	}

	@SuppressWarnings("unchecked")
	private void buildTags() {
		int i = 0;
		for (String name : (List<String>) tagKeys) {
			tagViews.add(NewsTagKeyMapper.map(name));
			NewsTagView tag = new NewsTagView(getContext());
			// The index is stored as the view's tag; for example, the third key gets Integer 2,
			// which is also its page position.
			tag.setTag(i++);
			tag.setText((CharSequence) ECConfig.TAG_NAMES.get(name));
			tag.setOnTagClickListener(new TagClickListener(this));
			tagLayout.addView(tag, tagLayoutParams);
		}
		pagerAdapter.setData(tagViews);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(0);
		// Called by hand because the page-change listener is only added in onAttachedToWindow.
		// TAG_KEYS must not be empty, since onPageSelected(0) dereferences the first child.
		onPageSelected(0);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removed on detach to match the add in onAttachedToWindow, so repeated attaches do not
		// register the listener twice.
		viewPager.removeOnPageChangeListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageInit() {

	}

	@Override
	public void onPageStart() {

	}

	@Override
	public void onPageStop() {

	}

	@Override
	public boolean isScrollable() {
		return false;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		clearTagChecks();
		// Assumes position is below the number of tags; a position past the last child gives null
		// here.
		NewsTagView tag = (NewsTagView) tagLayout.getChildAt(position);
		tag.setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Unchecks every tag first, so only the tag for the selected page ends up checked.
	 */
	private void clearTagChecks() {
		int childCount = tagLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			NewsTagView tagView = (NewsTagView) tagLayout.getChildAt(i);
			tagView.setChecked(false);
		}
	}
}
