/*
 * Shows the home screen as a pull-to-zoom list with one card per ECItem in datas, followed by a
 * single edit button row, and a title view as the zoomed header. HomeAdapter maps each item's
 * ECItemViewType ordinal to a view type and back, builds news, recent apps and auto-clean card
 * holders, and fills in their title and icon. The view registers with MainPageManager for page and
 * scroll callbacks; it hides or shows the title and fades its own alpha as pages scroll. A global
 * layout listener added in the constructor is removed in onPause.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.bg.CloudCmdProvider;
import com.bridera.lockersuit.eventcenter.base.BaseCardHolder;
import com.bridera.lockersuit.eventcenter.base.CardAdapter;
import com.bridera.lockersuit.eventcenter.base.PullToZoomRecyclerViewEx;
import com.bridera.lockersuit.eventcenter.base.SpaceItemDecoration;
import com.bridera.lockersuit.eventcenter.cards.AutoCleanCardView;
import com.bridera.lockersuit.eventcenter.cards.NewsCardView;
import com.bridera.lockersuit.eventcenter.cards.RecentAppsCardView;
import com.bridera.lockersuit.eventcenter.cards.holder.AutoCleanCardHolder;
import com.bridera.lockersuit.eventcenter.cards.holder.NewsCardHolder;
import com.bridera.lockersuit.eventcenter.cards.holder.RecentAppsCardHolder;
import com.bridera.lockersuit.eventcenter.model.ECItem;
import com.bridera.lockersuit.eventcenter.model.ECItemViewType;
import com.bridera.lockersuit.ui.mainpage.LockerTitleView;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageScrollListener;
import com.bridera.lockersuit.ui.mainpage.TitleViewFactory;

import java.util.ArrayList;
import java.util.List;

public class ECHomeRecyclerView extends PullToZoomRecyclerViewEx implements MainPageScrollListener, MainPageListener
{
	/**
	 * A one-column grid, so each card spans the full width.
	 */
	final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
	private CardAdapter adapter = new HomeAdapter(getContext());
	List datas;
	boolean receiveNewsFromCloud = false;
	LockerTitleView titleView = null;
	private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ECHomeGlobalLayoutListener(this);

	public ECHomeRecyclerView(Context context)
	{
		this(context, null);
	}

	public ECHomeRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Read once at construction, with false passed as the fallback value.
		receiveNewsFromCloud = CloudCmdProvider.getCloudBoolean("IF_RECEIVE_NEWS_FROM_CLOUD", false);
		setAdapterAndLayoutManager(adapter, layoutManager);
		titleView = TitleViewFactory.createTitleView(context,false);
		setZoomView(titleView);
		setZoomEnabled(true);

		MainPageManager.getInstance().addScrollListener(this);
		((RecyclerView) rootView).addItemDecoration(new SpaceItemDecoration((int) getResources()
				.getDimension(DimenRes.card_item_space)));
		// Paired with the removal in onPause.
		getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
		MainPageManager.getInstance().addPageListener(this);
	}

	/**
	 * A null list is replaced by an empty one, leaving only the edit button row. The adapter and
	 * layout manager are set again, and the base class's scrollOffset is reset to 0.
	 */
	public void setDatas(final List datas)
	{
		this.datas = datas;
		if (this.datas == null)
		{
			this.datas = new ArrayList();
		}
		adapter.notifyDataSetChanged();
		setAdapterAndLayoutManager(adapter, layoutManager);
		scrollOffset = 0;
	}

	private void bindNewsCard(NewsCardHolder holder, int position)
	{
		// Each card binder sets only the card's title string and icon drawable from resources.
		holder.setTitle(getResources().getString(StringIds.news_preview_title));
		holder.setIcon(getResources().getDrawable(DrawableRes.locker_main_lock_news_icon));
	}

	private void bindRecentAppsCard(RecentAppsCardHolder holder, int position)
	{
		holder.setTitle(getResources().getString(StringIds.main_lock_recentapps_title));
		holder.setIcon(getResources().getDrawable(DrawableRes.locker_apps_recently));
	}

	private void bindAutoCleanCard(AutoCleanCardHolder holder, int position)
	{
		holder.setTitle(getResources().getString(StringIds.main_lock_autoclean_title));
		holder.setIcon(getResources().getDrawable(DrawableRes.locker_ec_auto_clean_icon));
	}

	private RecyclerView.ViewHolder createEditHolder(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent. The edit icon gets a circular selector background, and its
		// clicks go to ECHomeEditButtonListener, which receives this view.
		View v = inflater.inflate(LayoutIds.ec_bottom_edit_layout, null);
		ImageView editIcon = (ImageView) v.findViewById(IdRes.ec_home_edit_btn);
		editIcon.setBackgroundResource(DrawableRes.locker_button_selector_circle);
		editIcon.setOnClickListener(new ECHomeEditButtonListener(this));
		return new ECHomeEditViewHolder(this, v);
	}

	private RecyclerView.ViewHolder createCardHolder(Context context, ECItemViewType type)
	{
		BaseCardHolder holder = null;
		// Only NEWS, APP_RECENTLY and AUTO_CLEAN get a holder; any other type, SPLIT among them,
		// returns null.
		switch (type)
		{
			case NEWS:
			{
				holder = new NewsCardHolder(new NewsCardView(context));
			}
			break;
			case APP_RECENTLY:
			{
				holder = new RecentAppsCardHolder(new RecentAppsCardView(context));
			}
			break;
			case AUTO_CLEAN:
			{
				holder = new com.bridera.lockersuit.eventcenter.cards.holder.AutoCleanCardHolder(new AutoCleanCardView(context));
			}
			break;
			default:
			{}
		}

		return holder;
	}

	@Override
	public void onPageStateChanged()
	{
		// Hides the title only when MainPageManager reports this as the current page; otherwise
		// the title is left as it is.
		if (titleView != null)
		{
			if (MainPageManager.getInstance().isCurrentPage())
			{
				titleView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onPageSelected(int position)
	{
		if (titleView != null)
		{
			if (MainPageManager.getInstance().isCurrentPage())
			{
				titleView.setVisibility(View.VISIBLE);
				titleView.setDBViewVisibility(false);
			}
		}
		// Full opacity is restored whenever a page is selected, undoing the fade from
		// onPageScrolled.
		ECHomeRecyclerView.this.setAlpha(1.0f);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset)
	{
		// Alpha follows the scroll offset. At position 0 it is |offset| cubed, so 0.5 gives 0.125.
		// Elsewhere it is |offset| to the sixth plus 0.5, so 0.5 gives about 0.516.
		if (position == 0)
		{
			ECHomeRecyclerView.this.setAlpha((float) Math.pow(Math.abs(positionOffset), 3));
		}
		else
		{
			ECHomeRecyclerView.this.setAlpha((float) Math.pow(Math.abs(positionOffset), 6) + 0.5f);
		}
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onPause()
	{
		// removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
		// stays registered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		}
	}

	@Override
	public boolean onBackPressed()
	{
		return false;
	}


	private class HomeAdapter extends CardAdapter
	{
		// view type of the trailing edit button, outside the range of ECItemViewType ordinals
		private static final int TYPE_EDIT = -1;

		private final Context context;

		public HomeAdapter(Context context)
		{
			this.context = context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			RecyclerView.ViewHolder holder = null;
			if (viewType == TYPE_EDIT)
			{
				holder = createEditHolder(context);
			}
			else
			{
				// viewType is the ECItemViewType ordinal returned by getItemViewType, turned back
				// into the enum here.
				holder = createCardHolder(context, ECItemViewType.values()[viewType]);
			}

			return holder;
		}

		@Override
		public int getItemViewType(int position)
		{
			// The row one past the last item is the edit button. getItemCount returns 0 while
			// datas is null, so view types are only requested once datas is set.
			if (position == datas.size())
			{
				return TYPE_EDIT;
			}
			return ((ECItem) datas.get(position)).getViewType().ordinal();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			// The edit holder matches none of these branches and gets no binding.
			if (holder instanceof NewsCardHolder)
			{
				bindNewsCard((NewsCardHolder) holder, position);
			}
			else if (holder instanceof RecentAppsCardHolder)
			{
				bindRecentAppsCard((RecentAppsCardHolder) holder, position);
			}
			else if (holder instanceof AutoCleanCardHolder)
			{
				bindAutoCleanCard((AutoCleanCardHolder) holder, position);
			}
		}

		@Override
		public int getItemCount()
		{
			if (datas == null)
			{
				return 0;
			}
			// the cards plus the edit button at the bottom
			return datas.size() + 1;
		}
	}
}
