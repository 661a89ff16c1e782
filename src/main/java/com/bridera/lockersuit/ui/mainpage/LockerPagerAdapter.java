package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The lock screen's pager: its three pages (event center, dashboard, weather), the dots under
 * them, and the pager's moves handed to the lock screen's parts. It starts on the dashboard.
 */
public class LockerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private final Context context;
	private final LockerViewPager viewPager;
	private final LinearLayout dotIndicator;

	public LockerPagerAdapter(Context context, LockerViewPager viewPager, LinearLayout dotIndicator) {
		this.context = context;
		this.viewPager = viewPager;
		this.dotIndicator = dotIndicator;
		viewPager.initPages();
		viewPager.setAdapter(this);
		viewPager.addOnPageChangeListener(this);
		viewPager.setCurrentItem(1, false);
		updateDots(1);
	}

	@Override
	public int getCount() {
		return viewPager.getLockerPageViews().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) viewPager.getLockerPageViews().get(position);
		if (page.getParent() == null) {
			container.addView(page);
		}
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		int index = viewPager.getLockerPageViews().indexOf(object);
		return index < 0 ? POSITION_NONE : index;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		updateDots(viewPager.getCurrentItem());
	}

	private void updateDots(int current) {
		if (dotIndicator == null) {
			return;
		}
		int count = getCount();
		if (dotIndicator.getChildCount() != count) {
			dotIndicator.removeAllViews();
			int size = CommonUtils.dpToPx(context, 6);
			for (int i = 0; i < count; i++) {
				ImageView dot = new ImageView(context);
				dot.setImageResource(com.bridera.lockersuit.R.drawable.locker_dot);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.leftMargin = params.rightMargin = size / 2;
				dotIndicator.addView(dot, params);
			}
		}
		for (int i = 0; i < dotIndicator.getChildCount(); i++) {
			dotIndicator.getChildAt(i).setAlpha(i == current ? 1f : 0.4f);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		MainPageManager.getInstance().dispatchPageScrolled(position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		updateDots(position);
		MainPageManager.getInstance().dispatchPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		MainPageManager.getInstance().dispatchPageStateChanged();
	}
}
