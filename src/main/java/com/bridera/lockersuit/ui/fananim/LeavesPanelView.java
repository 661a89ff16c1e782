/*
 * A full-size layer that carries one LeafView and the state for moving it: position x and y, ring
 * radius and angle, speed, alpha and a stopping flag. All of these are package-visible for
 * LeavesHandler, which is built with this panel. start removes every child view and posts message
 * 1 after a random delay of 0 to 2999 ms, so panels started together begin at different times.
 * stop only sets the flag.
 */
package com.bridera.lockersuit.ui.fananim;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bridera.lockersuit.DimenRes;

import java.util.Random;

public class LeavesPanelView extends RelativeLayout {
	LeafView leaf;
	private int fanSize;
	int leafWidth, leafHeight;
	int x, y;
	int containerSize;
	int speed;
	int alpha = 0xFF;
	Random random = new Random();
	boolean stopping = false;
	float radius = 0;
	int angle = 0;
	Handler handler = new LeavesHandler(this);

	public LeavesPanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LeavesPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LeavesPanelView(Context context) {
		super(context);
		init(context);
	}

	public void stop() {
		stopping = true;
	}

	// Places the leaf at a random point on a ring around the container center
	final void reset() {
		// fanSize must be at least 8 px, since nextInt(0) throws. For example, fanSize 200 gives a
		// radius from 50 to 74.
		radius = fanSize / 4 + random.nextInt(fanSize / 8);
		angle = random.nextInt(360);
		// With angle 90 the sine is 1, so y lands radius pixels below the centre while x stays on
		// it; in view coordinates y grows downward.
		y = (int) (radius * Math.sin(angle * Math.PI / 180) + containerSize / 2);
		x = (int) (radius * Math.cos(angle * Math.PI / 180) + containerSize / 2);
		// Speed falls between 2 and 11.
		speed = random.nextInt(10) + 2;
		alpha = 0xFF;
	}

	private void init(Context context) {
		leaf = new LeafView(context);
		// These sizes are read once from dimension resources and truncated to whole pixels.
		leafWidth = (int) context.getResources()
				.getDimension(DimenRes.leaf_w);
		leafHeight = (int) context.getResources().getDimension(
				DimenRes.leaf_h);
		containerSize = (int) context.getResources().getDimension(
				DimenRes.leaves_view_size);
		fanSize = (int) context.getResources().getDimension(
				DimenRes.fan_size);
	}

	public void start() {
		removeAllViews();
		handler.sendEmptyMessageDelayed(1, random.nextInt(3000));
	}

	public void setLeafOffsets(int r, int g, int b) {
		leaf.setColorOffsets(r, g, b);
	}
}
