/*
 * Shows a list of package names as a grid of app icons with labels, countOfRow items per
 * horizontal row, stacked in this vertical layout and capped at maxItems. setDatas stores the
 * list, sets the padding and calls layoutApps. layoutApps first clears the previous rows through
 * resetViews, then adds each item from bindAppView into the row that getRowLayout returns. Item
 * views and row layouts are cached in the itemViews and rowLayouts arrays; setLayoutLimits changes
 * the cap and the row width, resizes both caches and lays out again.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.common.utils.system.DisplayUtil;
import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;

import java.util.List;

public class AppsRecentlyView extends LinearLayout
{
	/**
	 * Each element must be a String package name, because layoutApps casts it before binding.
	 */
	private List		packageNames			= null;
	private LayoutInflater inflater				= null;
	/**
	 * Cache of item views by index; it needs at least maxItems slots because bindAppView reads
	 * itemViews[index] for every index below the capped count.
	 */
	private View[]				itemViews				= new View[8];
	private LinearLayout[]	rowLayouts			= new LinearLayout[2];
	private PackageManager	packageManager	= null;
	/**
	 * Defaults to 8, matching the 8 slots of itemViews and, at 4 per row, the 2 slots of
	 * rowLayouts.
	 */
	private int					maxItems				= 3 * 2 + 2;
	private int					countOfRow			= 4;
	/**
	 * Applied on every setDatas call: full width, with the height wrapping the rows.
	 */
	RelativeLayout.LayoutParams containerParams	= new RelativeLayout.LayoutParams(
																				LayoutParams.MATCH_PARENT,
																				LayoutParams.WRAP_CONTENT);
	private int screenWidth;

	public AppsRecentlyView(Context context)
	{
		this(context, null);
	}

	public AppsRecentlyView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AppsRecentlyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		screenWidth = DisplayUtil.getScreenWidth(context);
		inflater = LayoutInflater.from(context);
		packageManager = context.getPackageManager();
		setOrientation(LinearLayout.VERTICAL);
	}

	public void setDatas(final List packageNames)
	{
		this.packageNames = packageNames;
		// An empty or null list also drops the top and bottom padding.
		if (this.packageNames == null || this.packageNames.size() == 0)
		{
			setPadding(0, 0, 0, 0);
		}
		else
		{
			setPadding(0,
								 (int) getResources().getDimension(DimenRes.card_recentapp_top_margin),
								 0,
								 (int) getResources().getDimension(DimenRes.card_recentapp_bottom_margin));
		}
		setLayoutParams(containerParams);
		layoutApps();
	}

	/**
	 * Detaches every row from this view and every item from its cached row, so layoutApps can add
	 * the cached views again; a view that still has a parent cannot be added. Cached items from
	 * the capped count onward, and rows from count / countOfRow + 1 onward, are dropped. For
	 * example, 3 apps at 4 per row keep only row 0.
	 */
	private void resetViews()
	{
		int count = packageNames == null ? 0 : packageNames.size();

		if (count > maxItems)
		{
			count = maxItems;
		}

		removeAllViews();
		for (LinearLayout rowLayout : rowLayouts)
		{
			if (rowLayout != null)
			{
				rowLayout.removeAllViews();
			}
		}
		//设置空数据的 View为null
		for (int i = count; i < maxItems; i++)
		{
			itemViews[i] = null;
		}
		for (int i = count / countOfRow + 1; i < rowLayouts.length; i++)
		{
			rowLayouts[i] = null;
		}
	}

	public void layoutApps()
	{
		//重置Views，把上次添加的View移除调。
		resetViews();
		LinearLayout rowLinearLayout = null;
		int count = packageNames == null ? 0 : packageNames.size();

		if (count > maxItems)
		{
			count = maxItems;
		}
		//剩余的个数，比如有11个，每列放4个，剩下就是3个。
		int remainder = count % countOfRow;
		for (int i = 0; i < count; i++)
		{
			//每列的开头，比如第0,4,8个会执行。
			if (i % countOfRow == 0)
			{
				// Row index i / countOfRow stays below rowLayouts.length under the sizes
				// setLayoutLimits gives; with the defaults, i of 7 gives row 1 of 2.
				rowLinearLayout = getRowLayout(i / countOfRow);
				rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
																																		 LayoutParams.WRAP_CONTENT);
				if (i != 0)
				{
					// Every row after the first gets 10 dp of space above it.
					lp.setMargins(0, DisplayUtil.dpToPx(getContext(), 10), 0, 0);
				}
				rowLinearLayout.setLayoutParams(lp);
				addView(rowLinearLayout);
			}
			//每列的是使用自动总个数（4个）的平均位置来显示。所以权重都一样。
			rowLinearLayout.addView(bindAppView(i, (String) packageNames.get(i)),
															new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			//最后一行依次排列，单独留出位置。如果是5个的话，那就是前面的权重为1，后面的为4-1。如果正好是4个就不会执行了。
			if (i == (count - 1) && remainder != 0)
			{
				rowLinearLayout.addView(new View(getContext()),
																new LinearLayout.LayoutParams(0,
																															LayoutParams.WRAP_CONTENT,
																															countOfRow - remainder));
			}
		}
	}

	//根据索引获取每个应用的View。
	public View bindAppView(final int index, final String packageName)
	{
		// A cached view is reused with the holder kept in its tag. Otherwise a view is inflated
		// without a parent, and its icon and label views are stored in a new holder.
		View itemView = itemViews[index];
		AppsRecentlyViewHolder holder = null;
		if (itemView == null)
		{
			itemView = inflater.inflate(LayoutIds.apps_recently_item_layout, null);
			holder = new AppsRecentlyViewHolder(this);
			holder.icon = (ImageView) itemView.findViewById(IdRes.appIcon);
			holder.label = (TextView) itemView.findViewById(IdRes.appName);
			itemView.setTag(holder);
		}
		else
		{
			holder = (AppsRecentlyViewHolder) itemView.getTag();
		}
		try
		{
			// getApplicationInfo throws NameNotFoundException for a package that is not installed.
			// The catch below logs it and clears the item's icon and label.
			ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

			// The icon is a square of screenWidth * 0.1388889, e.g. 150 px on a 1080 px wide
			// screen. Existing layout params are resized in place; missing ones are replaced by
			// LinearLayout params.
			ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
			if (params == null)
			{
				params = new LinearLayout.LayoutParams((int) (screenWidth * 0.1388889f),
																							 (int) (screenWidth * 0.1388889f));
			}
			else
			{
				params.width = params.height = (int) (screenWidth * 0.1388889f);
			}
			holder.icon.setLayoutParams(params);
			holder.icon.setBackgroundDrawable(appInfo.loadIcon(packageManager));
			holder.label.setText(packageManager.getApplicationLabel(appInfo));
		}
		catch (Throwable ignored)
		{
			ExceptionLogger.log(ignored);
			holder.icon.setBackgroundDrawable(null);
			holder.label.setText("");
		}
		// The listener is replaced on every bind, so a reused view always carries its current
		// package name.
		itemView.setOnClickListener(new AppClickListener(this, packageName));
		return itemView;
	}

	//获取index行的LinearLayout。
	public LinearLayout getRowLayout(final int index)
	{
		// Rows are created lazily and kept in rowLayouts; index must be below rowLayouts.length.
		LinearLayout res = rowLayouts[index];
		if (res == null)
		{
			res = new LinearLayout(getContext());
			rowLayouts[index] = res;
		}
		return res;
	}

	/**
	 *
	 * @param items  最多支持多少个应用展示
	 * @param rowCnt 每行展示多少个
	 */
	public void setLayoutLimits(final int items, final int rowCnt)
	{
		//覆盖从源数据，重新生成views。
		//马上设置新的值，改变视图
		final int end = items < itemViews.length ? items : itemViews.length;
		// Slots from the old maxItems up to the new limit, bounded by the array length, are
		// cleared before they become reachable.
		for (int i = maxItems; i < end; i++)
		{
			itemViews[i] = null;
		}
		// A negative items keeps the old cap, and a rowCnt of zero or less keeps the old row
		// width.
		if (items >= 0)
		{
			maxItems = items;
		}
		if (rowCnt > 0)
		{
			countOfRow = rowCnt;
		}

		//总共可能占用多少行 (2m/m)
		int size = maxItems / countOfRow;
		//剩余的个数  (2m%m)
		final int remainder = maxItems % countOfRow;
		//行数增加。
		if (maxItems == 0)
		{
			size = -1;
		}
		else if (remainder != 0)
		{
			size++;
		}

		// Rows past the new count are dropped from the old cache before it is copied.
		for (int i = size + 1; i < rowLayouts.length; i++)
		{
			rowLayouts[i] = null;
		}

		// The new item cache has exactly items slots and keeps the views at the indexes both
		// caches share; rowLayouts below gets size slots the same way.
		View[] itemViews = new View[items];
		final int length = itemViews.length < this.itemViews.length ? itemViews.length : this.itemViews.length;
		for (int i = 0; i < length && i < items; i++)
		{
			itemViews[i] = this.itemViews[i];
		}
		this.itemViews = itemViews;

		LinearLayout[] rowLayouts = new LinearLayout[size < 0 ? 0 : size];
		for (int i = 0; i < size && i < this.rowLayouts.length; i++)
		{
			rowLayouts[i] = this.rowLayouts[i];
		}
		this.rowLayouts = rowLayouts;

		// Lays out again at once with the current package list.
		layoutApps();
	}

	/**
	 * Row width in items: 4 until setLayoutLimits sets a positive rowCnt.
	 */
	public int getCountOfRow()
	{
		return countOfRow;
	}
}
