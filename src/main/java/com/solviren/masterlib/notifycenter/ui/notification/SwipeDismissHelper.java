/*
 * Drives swipe, long-press, selection and removal animations for rows of an NCListView, sharing
 * the touched row (itemView) and its bean key (selectedKey) across all of them. Touch input
 * arrives through the listener from getTouchListener, long presses are timed with a delayed
 * LongPressRunnable, and the selection is resolved from the adapter and reported to the
 * SelectionListener. Row motion uses view animations that start from the stored translationX and
 * alpha, and most of them disable the list while they run. setAdapter must come before selection
 * or removal, which read the adapter, and destroy releases the list and unregisters the screen-on
 * receiver.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.PackageFilter;
import com.solviren.masterlib.notifyclean.ui.NCListView;
import com.solviren.masterlib.notifyclean.ui.adapter.NCListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个处理滑动动画的帮助类
 */
public class SwipeDismissHelper {
	Context context;

	// 单选
	private boolean singleMode = true;
	NCListView listView;

	/**
	 * Snapshot taken by animateRemoval before the adapter changes, mapping item ID to child top in
	 * pixels; the removed row is excluded, and the map is cleared on each call.
	 */
	HashMap itemTops = new HashMap(); // <Item ID , Item top>
	 NCListAdapter adapter;
	NotificationBean selectedItem;
	/**
	 * Key of the bean under itemView; when it is null or empty, the swipe callbacks and
	 * refreshSelection do nothing, and selectCurrentItem only fills it in that state.
	 */
	String selectedKey;

	// 自动折叠
	boolean autoCollapse;

	// 当前被选中的view
	View itemView;

	float swipeDistance;
	boolean swiping = false;
	boolean animating = false;

	int baseX = 0;
	int baseY = 0;

	/**
	 * Offset and opacity last applied by setSwipeOffset; later animations start from these values,
	 * so they continue from the current offset instead of jumping.
	 */
	float translationX = 0.0f;
	private float alpha = 1.0f;

	long startTime = 0;

	// 长摁的定时任务
	Runnable longPressRunnable;
	/**
	 * Set by startLongPressCheck and cleared by cancel and stop; the delayed task acts only while
	 * it is still true.
	 */
	boolean longPressPending = false;
	int position;

	// 是否正被暴露
	boolean revealed = false;

	// 是否已被remove
	boolean dismissing = false;

	// 黑名单
	List ignoredPackages = new ArrayList();

	private View.OnTouchListener touchListener = new SwipeTouchListener(this);

	private SelectionListener selectionListener;

	private float touchStartX = 0.0f;

	// 屏幕唤醒 广播
	private BroadcastReceiver screenReceiver = new ScreenOnReceiver(this);
	/**
	 * Tracks whether screenReceiver is registered, so a second destroy call skips unregistering
	 * it.
	 */
	private AtomicBoolean receiverRegistered = new AtomicBoolean(false);

	/**
	 * Static, package-visible forwarders to private methods of the given helper.
	 */
	static void callAnimateRemoval(SwipeDismissHelper helper, ListView listView, View view) {
		helper.animateRemoval(listView, view);
	}

	static void callApplyLeftSwipe(SwipeDismissHelper helper, float value) {
		helper.applyLeftSwipe(value);
	}

	static void callApplyRightSwipe(SwipeDismissHelper helper, float value) {
		helper.applyRightSwipe(value);
	}

	public SwipeDismissHelper(Context context, boolean singleMode, NCListView listView, boolean autoCollapse) {
		this.context = context;
		this.singleMode = singleMode;
		this.listView = listView;
		this.autoCollapse = autoCollapse;

		// 判断是否为自己的应用
		ignoredPackages.add(context.getPackageName());

		// 判断是否为受保护的应用
		for (String s : PackageFilter.protectedPackages) {
			ignoredPackages.add(s);
		}

		longPressRunnable = new LongPressRunnable(this);

		// Any failure while registering is swallowed, so the helper still works without the
		// screen-on reset.
		try {
			if (!receiverRegistered.compareAndSet(false, true)) {
				return;
			}
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			this.context.registerReceiver(screenReceiver, filter);
		} catch (Throwable t) {
		}
	}

	public boolean isRevealed() {
		return revealed;
	}

	public boolean isSwiping() {
		return swiping;
	}

	public boolean isDismissing() {
		return dismissing;
	}

	public NCListView getListView() {
		return listView;
	}

	public void resetAndRefreshSelection() {
		resetPositionThen(new SelectionRefreshRunnable(this));
	}

	public String getSelectedKey() {
		return selectedKey;
	}

	public void resetAndRunPostAction() {
		resetPositionThen(new PostResetRunnable(this));
	}

	/*
	 * Set the selection listener
	 */
	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	public void resetPosition() {
		resetPositionThen((Runnable) null);
	}

	/**
	 * Because runDismissAnimation receives a non-null callback here, it skips its own flag
	 * handling, so this method sets dismissing and animating and disables the list itself. It then
	 * slides itemView to x = 0 over 100 ms, with no fade.
	 */
	public void resetPositionThen(Runnable r) {
		dismissing = true;
		animating = true;
		listView.setEnabled(false);

		ResetAnimationEndRunnable listener = new ResetAnimationEndRunnable(this);

		runDismissAnimation(itemView, 0, 100, false, false, listener, true, false, r);
	}

	public void setAdapter(NCListAdapter adapter) {
		this.adapter = adapter;
		this.listView.setAdapter(adapter);
	}

	RemoveListener removeListener;

	/*
	 * Set the remove listener
	 */
	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	public View.OnTouchListener getTouchListener() {
		return touchListener;
	}

	/**
	 * Clears selectedKey so that selectCurrentItem will look up the new row. Any check already
	 * queued on the view is removed before reposting, so only one is pending. Long-click is turned
	 * off meanwhile so the view's own long-press does not also fire.
	 */
	public void startLongPressCheck(View longPressView) {

		longPressPending = true;
		if (longPressView != null) {
			itemView = longPressView;
			selectedKey = null;

			itemView.removeCallbacks(longPressRunnable);
			itemView.postDelayed(longPressRunnable, 1000L);

			itemView.setLongClickable(false);
		}
	}

	/**
	 * Unlike stopLongPressCheck, this leaves the view non-long-clickable.
	 */
	public void cancelLongPressCheck(View longPressView) {

		longPressPending = false;
		if (longPressView != null) {
			itemView = longPressView;
			itemView.removeCallbacks(longPressRunnable);
		}
	}

	public void stopLongPressCheck(View longPressView) {

		longPressPending = false;
		if (longPressView != null) {
			itemView = longPressView;
			itemView.removeCallbacks(longPressRunnable);

			itemView.setLongClickable(true);
		}
	}

	/**
	 * Runs only while nothing is selected. A failed lookup keeps -1, which equals INVALID_POSITION
	 * and leaves the fields unchanged; a position past the end of getItems sets both fields to
	 * null.
	 */
	final void selectCurrentItem() {
		if (itemView != null && TextUtils.isEmpty(selectedKey) && adapter != null) {

			int postion = -1;
			try {
				postion = listView.getPositionForView(itemView);
			} catch (Exception e) {
			}

			if (postion != ListView.INVALID_POSITION) {
				List current = adapter.getItems();

				NotificationBean bean = null;
				if (current != null && postion < current.size()) {
					bean = (NotificationBean) current.get(postion);
				}
				selectedItem = bean;
				selectedKey = (bean != null) ? bean.getKey() : null;
			}
		}
	}

	/**
	 * Gathers every bean carrying selectedKey, plus the rows that belong with it, and the child
	 * indices (relative to the first visible row) of those rows that are laid out, then reports
	 * both lists. positions can be shorter than result.
	 */
	final void refreshSelection() {
		if (itemView != null && !TextUtils.isEmpty(selectedKey)) {
			ArrayList result = new ArrayList();
			ArrayList positions = new ArrayList();

			// -10000 marks "not found yet".
			int itemGroupPos = -10000;
			int beanPos = -10000;
			int top = -10000;
			int bottom = -10000;
			int group = -10000;

			// Counts type 1 and 2 beans above (isTop) and below; any such bean stops topBean, or
			// the trailing type-0 and type-3 rows, from being added.
			int beanInTop = 0;
			int beanInBottom = 0;

			int firstPos = listView.getFirstVisiblePosition();
			List items = adapter.getItems();
			NotificationBean topBean = null;
			NotificationBean beanItem = null;
			NotificationBean itemInGroup = null;
			for (int index = 0; index < items.size(); index++) {
				NotificationBean bean = (NotificationBean) items.get(index);

				if (bean != null && TextUtils.equals(bean.getKey(), selectedKey)) {
					result.add(bean);

					// 该分组的index
					if (itemGroupPos == -10000) {
						// itemGroupPos starts as the first match's child index and then tracks the
						// child index of the last item processed, so the current non-matching row
						// sits at itemGroupPos + 1.
						itemGroupPos = index - firstPos;
					} else {
						itemGroupPos++;
					}
					if (itemGroupPos >= 0) {
						final View ch = listView.getChildAt(itemGroupPos);
						if (ch != null) {
							positions.add(Integer.valueOf(itemGroupPos));
						}
					}
					continue;
				}

				if (bean.getType() == 0) {
					if (bean.isTop()) {
						// 单独在顶部的item
						if (itemGroupPos == -10000) {
							int topIndex = index - firstPos;
							if (topIndex >= 0) {
								final View ch = listView.getChildAt(topIndex);
								if (ch != null) {
									top = topIndex;
								}
							}
						}
						topBean = bean;
					} else {
						// 普通item 是否展示
						int itemInTopGroupIndex;
						if (itemGroupPos == -10000) {
							itemInTopGroupIndex = (index - firstPos);
						} else {
							itemInTopGroupIndex = itemGroupPos + 1;
						}
						if (itemInTopGroupIndex >= 0) {
							final View ch = listView.getChildAt(itemInTopGroupIndex);
							if (ch != null) {
								// Records the slot in positions where the group index belongs,
								// because that index is inserted after the loop.
								beanPos = positions.size();

								// 分组index
								group = itemInTopGroupIndex;
							}
						}
						itemInGroup = bean;
					}
				} else if (bean.getType() == 1 || bean.getType() == 2) {
					if (bean.isTop()) {
						beanInTop++;
					} else {
						beanInBottom++;
					}
				} else if (bean.getType() == 3) {
					// Before any match this index is -9999, and getChildAt returns null for it, so
					// bottom is only set for a type-3 row seen after a match.
					if (listView.getChildAt(itemGroupPos + 1) != null) {
						bottom = itemGroupPos + 1;
					}
					beanItem = bean;
				}

				if (itemGroupPos != -10000) {
					itemGroupPos++;
				}
			}

			// Example with firstPos 0, items [T (type 0, top), K, K, F (type 3)], K matching, all
			// rows visible: the loop gives top 0, positions [1, 2], bottom 3; the blocks below
			// make result [T, K, K, F] and positions [0, 1, 2, 3].
			if (beanInTop == 0 && topBean != null) {
				result.add(0, topBean);

				if (top != -10000) {
					positions.add(0, Integer.valueOf(top));
				}
			}

			if (beanInBottom == 0) {
				// 最后一个
				if (itemInGroup != null) {
					result.add(itemInGroup);
				}

				if (group != -10000 && beanPos >= 0) {
					// Adds one when topBean's index was prepended, so the group index still lands
					// in the slot recorded as beanPos.
					positions.add(beanPos + ((beanInTop == 0 && top != -10000) ? 1 : 0), Integer.valueOf(group));
				}

				if (beanItem != null) {
					result.add(beanItem);
				}

				if (bottom != -10000) {
					positions.add(Integer.valueOf(bottom));
				}
			}

			// 刷新
			if (selectionListener != null) {
				selectionListener.onSelectionChanged(result, positions, selectedKey, !singleMode);
			}
		}
	}

	private void applyLeftSwipe(float value) {
		if (!TextUtils.isEmpty(selectedKey)) {
			// Moves x from baseX at value 0 to the row width plus swipeDistance at value 1. For
			// example, width 600, swipeDistance 40, baseX 100 and value 0.5 give 540 × 0.5 + 100 =
			// 370.
			int swipe = (int) ((itemView.getWidth() + swipeDistance - baseX) * value + baseX);

			listView.setPopPosition(swipe, baseY);
		}
	}

	private void applyRightSwipe(float value) {
		if (!TextUtils.isEmpty(selectedKey)) {
			// x = width − popWidth × (1 − value); with width 600 and popWidth 200, that is 400 at
			// value 0 and 600 at value 1.
			int swipe = (int) (itemView.getWidth() + listView.getPopWidth() * value - listView.getPopWidth());

			listView.setPopPosition(swipe, baseY);
		}
	}

	// Animate the dismissal of the provided view
	final void animateDismiss(View view, float toX, long duration, boolean fade, boolean fadeOut, Runnable callback,
			boolean leftToRight, boolean rightToLeft) {
		runDismissAnimation(view, toX, duration, fade, fadeOut, callback, leftToRight, rightToLeft, null);
	}

	private void runDismissAnimation(final View view, final float toX, final long duration, final boolean fade,
			final boolean fadeOut, Runnable callback, boolean leftToRight, boolean rightToLeft, final Runnable finishListener) {
		if (view == null) {
			return;
		}

		// Only a run without a callback sets animating and disables the list here;
		// resetPositionThen, which passes a callback, does this itself.
		if (callback == null) {
			animating = true;
			listView.setEnabled(false);
		}

		// 平移
		SwipeTranslateAnimation trans = new SwipeTranslateAnimation(this, translationX, toX, 0, 0, leftToRight, rightToLeft);

		// 透明度
		float from = alpha;
		// The fade starts at the opacity last set by setSwipeOffset and ends at 0 when fadeOut,
		// otherwise at full opacity; it is only added when fade is set.
		float to = fadeOut ? 0.0f : 1.0f;

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(trans);
		if (fade) {
			set.addAnimation(new AlphaAnimation(from, to));
		}
		set.setDuration(duration);
		// Keeps the end transform applied after the animation, so the row does not snap back
		// before the end runnable handles it.
		set.setFillAfter(true);
		set.setFillBefore(true);
		view.startAnimation(set);

		// End handling is posted one millisecond after the duration on a timer, not through an
		// animation listener, so it runs whether or not the view's animation completes.
		listView.postDelayed(new DismissEndRunnable(this, callback, toX, view, finishListener), duration + 1L);
	}

	final void animateSlide(View view, float toX, long duration, boolean fade) {
		if (view == null) {
			return;
		}

		animating = true;
		// A zero or negative duration falls back to 100 ms.
		long dur = (duration <= 0) ? 100 : duration;

		listView.setEnabled(false);

		TranslateAnimation translateAnim = new TranslateAnimation(this.translationX, toX, 0, 0);

		// 透明度动画
		float from = alpha;
		float to = fade ? 0.0f : 1.0f;
		AlphaAnimation alphaAnim = new AlphaAnimation(from, to);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(translateAnim);
		set.addAnimation(alphaAnim);
		set.setDuration(dur);

		// 动画完成后触发事件
		SlideEndRunnable endAction = new SlideEndRunnable(this, fade, view);
		// Unlike runDismissAnimation, the end action here depends on the animation's end callback.
		setAnimationEndAction(set, endAction);
		view.startAnimation(set);
	}

	final void setSwipeOffset(View view, float toXCoordinate, boolean fade) {
		if (view == null) {
			return;
		}

		// Opacity falls linearly to 0 at half the row width. For example, width 400 and offset
		// −100 give fraction 0.5 and alpha 0.5; any offset beyond 200 px gives alpha 0.
		float halfWidth = view.getWidth() / 2.0f;
		float fraction = 1f;

		if (Math.abs(toXCoordinate) <= halfWidth) {
			fraction = Math.abs(toXCoordinate) / halfWidth;
		}

		// translate
		TranslateAnimation translateAnim = new TranslateAnimation(toXCoordinate, toXCoordinate, 0, 0);
		this.translationX = toXCoordinate;
		this.alpha = 1.0f - fraction;

		// alpha
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(translateAnim);
		if (fade) {
			set.addAnimation(new AlphaAnimation(this.alpha, this.alpha));
		}

		// A zero-length animation held by fill-after pins the drawn row at the offset; its layout
		// position does not move.
		set.setFillAfter(true);
		set.setFillEnabled(true);
		view.startAnimation(set);
	}

	private void animateRemoval(ListView list, View view) {

		// Row tops are captured before the adapter changes so they reflect the old layout.
		int offset = list.getFirstVisiblePosition();
		itemTops.clear();
		for (int index = 0; index < list.getChildCount(); index++) {
			View child = list.getChildAt(index);

			int position = offset + index;
			if (position == ListView.INVALID_POSITION) {
				itemTops.clear();
				break;
			}

			long itemId = adapter.getItemId(position);
			if (child != view) {
				itemTops.put(Long.valueOf(itemId), Integer.valueOf(child.getTop()));
			}

		}

		// 获取位置和高度
		int height = view.getHeight();

		int position = -1;
		try {
			position = listView.getPositionForView(view);
		} catch (Exception e) {
		}

		// A lookup that fails or yields INVALID_POSITION only refreshes the list.
		if (position == -1) {
			// 异常情况下，刷新列表
			adapter.notifyDataSetChanged();
			return;
		}

		// The listener is notified before removal, with the position the bean still has.
		if (removeListener != null) {
			removeListener.removeAt(position);
		}

		NotificationBean bean = (NotificationBean) adapter.getItem(position);

		// remove
		adapter.remove(bean);

		// 计算下坠的item
		ViewTreeObserver observer = list.getViewTreeObserver();
		// Registered after the data change, so it runs before the next draw, once the list has
		// laid out its new rows.
		observer.addOnPreDrawListener(new RemovalPreDrawListener(this, observer, list, height, position, bean));
	}

	final void translateView(View view, float fromX, float toX, float startY, float endY, Runnable finishAnim) {
		TranslateAnimation translateAnim = new TranslateAnimation(fromX, toX, startY, endY);
		translateAnim.setDuration(300);
		translateAnim.setInterpolator(new DecelerateInterpolator());

		view.startAnimation(translateAnim);

		if (finishAnim != null) {
			AnimationEndRunnableA listener = new AnimationEndRunnableA(this, finishAnim);
			// getAnimation returns the animation just started, so finishAnim runs when this slide
			// ends.
			view.getAnimation().setAnimationListener(listener);
		}
	}

	private void setAnimationEndAction(Animation animation, Runnable r) {
		// 设置动画完成的监听事件
		if (r != null) {
			AnimationEndRunnableB animLis = new AnimationEndRunnableB(this, r);
			animation.setAnimationListener(animLis);
		}
	}

	public void destroy() {
		try {
			// The list is released on every call, but the receiver is unregistered only once;
			// errors are swallowed.
			listView.release();

			if (!receiverRegistered.compareAndSet(true, false)) {
				return;
			}
			context.unregisterReceiver(screenReceiver);
		} catch (Throwable t) {
		}
	}
}
