/*
 * Stacks an assist layer (guide tools plus a list) over a main layer and lets the user drag it
 * between two rest offsets. In state 1 the assist layer is drawn pushed down to bottomOffset, in
 * state 2 it is drawn at topOffset, and state 3 is a live drag whose frame comes from
 * LayerCardDrawer. dispatchTouchEvent records the gesture, routes each event to the layer under
 * the finger, and starts a drag once the slop is crossed and the list need not consume the move.
 * On release it either snaps to a rest state, notifying the listener, or settles through
 * animateTo.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.DimenIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.layer.view.animation.LayerCardDrawer;

public class MainViewLayerContainer extends FrameLayout implements AbsListView.OnScrollListener {
	private LayerStateListener layerContainerListener;
	/**
	 * 1 means the assist layer sits at bottomOffset, 2 at topOffset, and 3 means it is being
	 * dragged; drawing, routing and release all branch on this value.
	 */
	int state = 1;
	/**
	 * 1 when the finger last moved up (deltaY shrinking), 2 when it moved down or held still with
	 * a positive delta.
	 */
	private int direction = 1;
	/**
	 * Cleared once the child layers are sent a cancel at the start of a drag; it is set again on
	 * release or by a synthetic down.
	 */
	private boolean canDispatch = true;
	private static final int CARD_HEIGHT = (int) AppContext.getResources().getDimension(DimenIds.card_height);

	public MainViewLayerContainer(Context context) {
		this(context, null);
	}

	public MainViewLayerContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainViewLayerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initParams(context);
	}

	private void initParams(Context context) {
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Large system slops are softened by halving the excess over 16, so a slop of 24 becomes
		// 16 + 8/2 = 20.
		if (this.touchSlop > 16) {
			this.touchSlop = (int) (Math.ceil(this.touchSlop - 16) * 1.0D / 2.0D + 16.0D);
		}
		this.topOffset = 0.0f;
		this.guideToolsHeight = AppContext.getResources().getDimension(DimenIds.card_tools_height);
	}

	private GuideToolsContainer guideTools;
	private ViewGroup mainLayer;
	private ViewGroup titleLayer;
	private ViewGroup assistLayer;
	private ListView listView;
	private boolean atListTop;
	private float bottomOffset;
	private float guideToolsHeight;
	private LayerCardDrawer animator;
	private ValueAnimator settleAnimator;
	boolean locked;
	float deltaY;
	float topOffset;
	float animTargetOffset;
	float animDelta;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.mainLayer = (ViewGroup) findViewById(ViewResourceIds.main_layout);
		this.titleLayer = ((ViewGroup) this.mainLayer.findViewById(ViewResourceIds.main_layer_title_container));
		this.assistLayer = ((ViewGroup) findViewById(ViewResourceIds.assist_layout));
		this.guideTools = ((GuideToolsContainer) this.assistLayer.findViewById(ViewResourceIds.card_tools_container));
		this.listView = ((ListView) this.assistLayer.findViewById(ViewResourceIds.main_base_layer_listview));
		this.listView.setOnScrollListener(this);
		this.animator = new LayerCardDrawer(this.mainLayer, this.assistLayer);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The bottom rest offset leaves room for the title and guide tools: height 1920, tools 200
		// and title 150 give 1570.
		this.bottomOffset = (getHeight() - this.guideToolsHeight - this.titleLayer.getHeight());
	}

	private void updateDirection() {
		// Example: lastDeltaY 10 and deltaY 4 give 6 >= 0, so direction 1; equal positive values
		// pass the first test but the second check turns them into 2.
		this.direction = (this.lastDeltaY - this.deltaY >= 0.0F ? 1 : 2);
		if ((this.lastDeltaY > 0.0F) && (this.lastDeltaY == this.deltaY)) {
			this.direction = (this.lastDeltaY - this.deltaY > 0.0F ? 1 : 2);
		}
	}

	private boolean shouldStartDrag() {
		boolean start = false;

		if (!shouldConsume()) {

			if ((Math.abs(this.touchX - this.downX) > this.touchSlop) || (Math.abs(this.touchY - this.downY) > this.touchSlop)) {
				start = true;
			} else {
				start = false;
			}

			if (start) {
				// In state 2 the origin moves to the current point, so the drag distance counts
				// from where the slop was crossed rather than from the first touch.
				if (2 == this.state) {
					this.downX = this.touchX;
					this.downY = this.touchY;
					this.deltaY = 0.0F;
				}
			} else {
				start = false;
			}

		} else start = false;
		return start;
	}

	private boolean shouldConsume() {
		// Returns false in state 2 when the list is scrolled and the touch began over the guide
		// tools at the top, so a drag may start there. Otherwise the list keeps the move in state
		// 2 or 3 when it is scrolled or the finger goes up, and in state 3 whenever the finger
		// goes up.
		return (2 == this.state) && (!this.atListTop) && (this.downY <= this.topOffset + this.guideTools.getHeight()) ? false : (((3 == this.state) || (2 == this.state)) && ((!this.atListTop) || (1 == this.direction))) || ((3 == this.state) && (1 == this.direction));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isEventLocked(ev)) {
			return true;
		}
		int pointerIndex = MotionEventCompat.getActionIndex(ev);
		int action = ev.getAction();
		this.touchX = ev.getX();
		this.touchY = ev.getY();
		if (action == MotionEvent.ACTION_DOWN) {
			this.downX = this.touchX;
			this.downY = this.touchY;
		}
		this.deltaY = (this.touchY - this.downY);
		boolean handled = dispatchToLayers(ev);
		// With sliding limited, events are only routed to the layers; no taps, drags or releases
		// are tracked.
		if (this.limitSlide) return handled;

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// An unhandled down in the guide strip (state 1), or in the title or middle zone
				// (state 2), is remembered as a tap, which settles the layer on release if no drag
				// followed.
				if ((!handled) && (1 == this.state) && (inGuideZone())) {
					this.tapPending = true;
				}
				if ((!handled) && (2 == this.state) && ((isInTitleArea()) || (inGuideZone()))) {
					this.tapPending = true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				onTouchRelease();
				break;
			case MotionEvent.ACTION_MOVE:
				updateDirection();
				if (!this.dragging) {
					this.dragging = shouldStartDrag();
				}
				if (this.dragging) {
					this.state = 3;
					invalidateView();
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// getAction keeps the pointer-index bits, so this case only matches when pointer 0
				// lifts.
				if (pointerIndex == 0) {
					onTouchRelease();
					// The remaining finger becomes the new origin.
					this.downX = ev.getX(1);
					this.downY = ev.getY(1);
					this.deltaY = 0.0F;
				}
				break;
		}


		// UP has already gone through onTouchRelease, which zeroes lastDeltaY; skipping this step
		// keeps that reset.
		if (action != MotionEvent.ACTION_UP) {
			this.lastDeltaY = this.deltaY;
		}
		// Once an upward drag has pinned the layer at topOffset, the assist layer is handed a
		// fresh down so the list can scroll on under the same finger.
		if ((this.dragging) && (3 == this.state) && (1 == this.direction) && (isAtTopOffset()) && (currentOffset() <= this.topOffset)) {
			dispatchDownToAssist(ev);
		}

		return true;
	}

	private void dispatchDownToAssist(MotionEvent ev) {
		int action = ev.getAction();
		this.canDispatch = true;
		this.dragging = false;
		// The caller keeps using this event object, so its original action is put back after the
		// synthetic down.
		ev.setAction(MotionEvent.ACTION_DOWN);
		this.assistLayer.dispatchTouchEvent(ev);
		ev.setAction(action);
	}

	private boolean dispatchToLayers(MotionEvent ev) {
		boolean handled = false;
		if (this.canDispatch) {
			if (this.dragging) {
				// On the first routed event of a drag, every layer gets one cancel that ends
				// whatever its children had begun; the current event still goes on to the assist
				// layer below.
				this.canDispatch = false;
				int action = ev.getAction();
				ev.setAction(MotionEvent.ACTION_CANCEL);
				this.titleLayer.dispatchTouchEvent(ev);
				this.mainLayer.dispatchTouchEvent(ev);
				this.assistLayer.dispatchTouchEvent(ev);
				ev.setAction(action);
			}

			if (1 == this.state) {
				// In state 1, touches above the guide strip go to the main layer and lower ones go
				// to the guide tools; in state 2, the title layer takes touches that start over
				// the title.
				handled = isMainVisible() ? this.mainLayer.dispatchTouchEvent(ev) : this.guideTools.dispatchTouchEvent(ev);
			} else if (2 == this.state) {
				handled = isInTitleArea() ? this.titleLayer.dispatchTouchEvent(ev) : this.assistLayer.dispatchTouchEvent(ev);
			} else {
				handled = this.assistLayer.dispatchTouchEvent(ev);
			}
		}

		return handled;
	}

	private boolean isMainVisible() {
		// bottomOffset plus the title height equals the view height minus the guide tools height.
		return this.downY <= this.bottomOffset + this.titleLayer.getHeight();
	}

	private boolean isInTitleArea() {
		return this.downY <= this.titleLayer.getHeight();
	}

	private boolean inGuideZone() {
		boolean inZone = false;
		if ((1 == this.state) && (this.downY > getHeight() - this.guideTools.getHeight())) {
			inZone = true;
		}
		if ((2 == this.state) && (this.downY > this.titleLayer.getHeight()) && (this.downY < getHeight() - this.titleLayer.getHeight() - this.guideTools.getHeight())) {
			inZone = true;
		}
		return inZone;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		float offset = currentOffset();
		switch (this.state) {
			case 1:
				setGuideOffset(this.bottomOffset);
				drawMainLayer(canvas);
				drawAssistLayer(canvas, offset);
				// The rest offset saved here is the starting point for the next drag in
				// currentOffset.
				this.lastOffset = offset;
				break;
			case 2:
				setGuideOffset(0.0F);
				drawMainLayer(canvas);
				drawAssistLayer(canvas, offset);
				this.lastOffset = offset;
				break;
			case 3:
				drawGuideLayer(canvas, offset);
				break;
		}
	}

	private void drawMainLayer(Canvas canvas) {
		if (this.mainLayer != null) {
			this.mainLayer.draw(canvas);
		}
	}

	private void drawAssistLayer(Canvas canvas, float offset) {
		if (this.assistLayer != null) {
			int saveCount = canvas.save();
			canvas.translate(0.0F, offset);
			this.assistLayer.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}

	private void drawGuideLayer(Canvas canvas, float offset) {
		if (this.animator != null) {
			this.animator.update(canvas, offset, this.bottomOffset, this.topOffset);
		}
		setGuideOffset(offset);
	}

	private void setGuideOffset(float offset) {
		if (this.guideTools != null) {
			this.guideTools.updateProgress(offset, this.bottomOffset, this.topOffset);
		}
	}

	final float currentOffset() {
		float offset = 0.0F;
		if (1 == this.state) offset = this.bottomOffset;
		else if (2 == this.state) offset = this.topOffset;
		else if (3 == this.state) {
			// The drag offset is the last rest offset plus the finger travel, clamped to the rest
			// range: rest 1570 with travel -300 gives 1270, and travel -2000 clamps to topOffset.
			offset = this.lastOffset + this.deltaY;
			offset = Math.max(this.topOffset, offset);
			offset = Math.min(this.bottomOffset, offset);
		}

		return offset;
	}

	private boolean isAtTopOffset() {
		return this.lastOffset <= this.topOffset;
	}

	private void invalidateView() {
		invalidate();
	}

	private boolean isEventLocked(MotionEvent ev) {
		return isLocked();
	}

	private boolean isLocked() {
		return this.locked;
	}

	private void settleState() {
		int targetState = 1;
		if (3 != this.state) {
			targetState = 1 != this.state ? 2 : 1;
			animateTo(targetState, 0.0F);
		}
	}

	private float lastDeltaY;
	private boolean dragging;
	private int touchSlop;
	private float touchX;
	private float touchY;
	private float downX;
	private float downY;
	private float lastOffset;

	private void onTouchRelease() {
		int targetState = 2;
		int releaseDirection = 0;
		float offset = currentOffset();
		// A release at or past either end snaps straight to that rest state, with no animation,
		// and notifies the listener.
		if (offset <= this.topOffset) {
			this.state = 2;
			invalidate();
			notifyStateChanged(this.state);
		} else if (offset >= this.bottomOffset) {
			this.state = 1;
			invalidate();
			notifyStateChanged(this.state);

		} else {
			releaseDirection = this.direction;

			// Otherwise the target depends on whether the finger was moving away from the rest
			// point where the drag began. Past CARD_HEIGHT the target is the direction value;
			// below it, a downward move from the top targets 1 and an upward move from the bottom
			// keeps 2. A move back toward the rest point targets the direction value.
			boolean awayFromRest = ((isAtTopOffset()) && (2 == this.direction)) || ((!isAtTopOffset()) && (1 == this.direction));
			if (awayFromRest) {
				if (Math.abs(this.deltaY) > CARD_HEIGHT) {
					targetState = this.direction;
				} else if (2 == this.direction) targetState = 1;

			} else targetState = releaseDirection;
			animateTo(targetState, this.deltaY);
		}
		// A tap with no drag re-animates the current rest state with a drag delta of zero.
		if ((this.tapPending) && (!this.dragging)) {
			settleState();
		}
		this.lastDeltaY = 0.0F;
		this.dragging = false;
		this.canDispatch = true;
		this.tapPending = false;
		this.touchX = 0.0F;
		this.touchY = 0.0F;
		this.downX = 0.0F;
		this.downY = 0.0F;
	}

	private float computeOffsetDelta(int state, float distance, float dragDelta) {
		float delta = 0.0F;
		if (1 == state) {
			// State 1 targets give a negative value and other targets a positive one. The
			// magnitude is the drag length when state 1 starts from the top or another state
			// starts from the bottom, and the remaining distance otherwise.
			delta = isAtTopOffset() ? -Math.abs(dragDelta) : -distance;
		} else {
			delta = !isAtTopOffset() ? Math.abs(dragDelta) : distance;
		}

		return delta;
	}

	public void animateTo(int state, float dragDelta) {
		if (!this.locked) {
			// The duration scales with the distance left: a range of 1570 and a drag of 300 leave
			// 1270, so 1270/1570*300 is about 242 ms; abs covers a drag longer than the range.
			float remaining = this.bottomOffset - this.topOffset - Math.abs(dragDelta);
			this.animTargetOffset = computeOffsetDelta(state, remaining, dragDelta);
			this.animDelta = dragDelta;
			// One animator is built lazily and reused; its listeners receive this container along
			// with the target and delta fields set above.
			if (this.settleAnimator == null) {
				this.settleAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
				this.settleAnimator.setInterpolator(new DecelerateInterpolator());
				this.settleAnimator.addUpdateListener(new FractionUpdateListener(this));
				this.settleAnimator.addListener(new LayerAnimatorListener(this));
			}
			// Cancelling first stops any settle that is already running before the new duration
			// applies.
			this.settleAnimator.cancel();
			long duration = (long) (remaining / (this.bottomOffset - this.topOffset) * 300.0F);
			this.settleAnimator.setDuration(Math.abs(duration));
			this.settleAnimator.start();
		}

	}

	private boolean tapPending;
	private boolean limitSlide;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			View v = this.listView.getChildAt(0);

			// The list counts as at top when it has no child or the first child sits exactly at 0.
			if (v == null || v.getTop() == 0) {
				setListViewTop(true);
			} else {
				setListViewTop(false);
			}
		}
	}

	private void setListViewTop(boolean isTop) {
		this.atListTop = isTop;
	}


	void notifyStateChanged(int state) {
		if (this.layerContainerListener != null) {
			this.layerContainerListener.onLevelChanged(state);
		}
	}

	public boolean isAtTop() {
		return isAtTopOffset();
	}

	public void setIsLimitSlide(boolean limitSlide) {
		this.limitSlide = limitSlide;
	}

	public void setIMainViewLayerContainer(LayerStateListener layerContainerListener) {
		this.layerContainerListener = layerContainerListener;
	}

}
