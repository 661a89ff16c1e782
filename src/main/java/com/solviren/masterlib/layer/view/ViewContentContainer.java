/*
 * Root content container that stacks a MainContainer under a FloatViewLayerContainer, both filling
 * the frame. Only the float layer's visibility is toggled, and it is shown at half alpha when it
 * comes back from hidden.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.ColorIds;

//内容层级容器
public class ViewContentContainer extends FrameLayout {
	private MainContainer mainContainer;
	private FloatViewLayerContainer floatContainer;

	public ViewContentContainer(Context context) {
		this(context, null);
	}

	public ViewContentContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewContentContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChildViews(context);
		setBackgroundColor(AppContext.getResources().getColor(ColorIds.global_background_color));
	}

	private void initChildViews(Context context) {
		//主层
		mainContainer = new MainContainer(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(mainContainer, lp);

		// Added second, so FrameLayout draws it above the main container and offers it touches
		// first while it is visible.
		floatContainer = new FloatViewLayerContainer(context);
		lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// INVISIBLE keeps it laid out, so showing it later needs no new layout pass.
		floatContainer.setVisibility(View.INVISIBLE);
		addView(floatContainer, lp);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void requestLayout() {
		super.requestLayout();
	}

	public void setFloatVisible(boolean visible, Object... params) {
		// true shows the float layer and false hides it; repeated calls with the same value change
		// nothing further.
		if (visible) {
			showFloat(params);
		} else {
			hideFloat(params);
		}
	}

	public MainContainer getMainContainer() {
		return mainContainer;
	}

	public boolean isFloatVisible() {
		// INVISIBLE and GONE both count as hidden.
		return floatContainer.getVisibility() == View.VISIBLE;
	}


	private void showFloat(Object... params) {

		if (isFloatVisible()) {
			//已经在显示状态，不需要重设 alpha
		} else {
			//不在显示状态中
			floatContainer.setAlpha(0.5f);
			floatContainer.setVisibility(View.VISIBLE);
		}
	}

	private void hideFloat(Object... params) {
		// Hiding does not reset the alpha; the next show from hidden sets 0.5 again.
		floatContainer.setVisibility(View.INVISIBLE);
	}
}
