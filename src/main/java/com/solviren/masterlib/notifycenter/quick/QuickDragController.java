/*
 * Tracks touch positions for dragging quick items and reports them to a DragListener.
 * handleTouchDown and handleTouch record the current point, and the down point on ACTION_DOWN.
 * startDrag builds a DragView at the last recorded point, so a touch must be recorded before it is
 * called. While dragging, each move repositions the view and checks its center against the
 * drop-target rectangles; a target hovered for 380 ms is reported through onDropTargetHighlight.
 * ACTION_UP ends the drag, cancels any pending highlight and reports the down and up points.
 */
package com.solviren.masterlib.notifycenter.quick;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.ui.qs.DragView;

import java.util.List;

public class QuickDragController
{
	DragListener listener;

	List dropTargets;

	private boolean paused;
	private boolean dragging;
	private float currentX, downX, currentY, downY;

	private Context context;

	DragView dragView;
	public QuickDragController(Context ctx)
	{
		context = ctx;
	}

	public void startDrag(View view)
	{
		dragView = new DragView(view, context);
		dragView.setStartPosition(currentX, currentY);

		dragging = true;

		if(listener != null)
		{
			listener.onDragStart(dragView, currentX, currentY);
		}
		setPaused(false);
	}

	public void setDropTargets(List targets)
	{
		dropTargets = targets;
	}

	public boolean isDragging()
	{
		return dragging;
	}

	/**
	 * Records positions without handling moves or releases, and returns the dragging flag.
	 */
	public boolean handleTouchDown(MotionEvent ev)
	{
		final int action = ev.getAction();
		currentX = ev.getX();
		currentY = ev.getY();
		switch(action)
		{
		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;
			break;
		default:
			break;
		}
		return isDragging();
	}

	/**
	 * Always returns true, so every event is consumed; a move before startDrag still reaches
	 * onDragMove, but updateDropTarget returns early without a drag view.
	 */
	public boolean handleTouch(MotionEvent ev)
	{
		final int action = ev.getAction();
		currentX = ev.getX();
		currentY = ev.getY();
		switch(action)
		{
		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;
			break;
		case MotionEvent.ACTION_MOVE:
			updateDropTarget();
			if(listener != null)
			{
				listener.onDragMove(currentX, currentY);
			}
			break;
		case MotionEvent.ACTION_UP:
			endDrag(currentX, currentY);
			break;
		default:
			break;
		}
		return true;
	}

	private void endDrag(float x, float y)
	{
		Logger.debug("km_m_notification_center_NotifyCenterQuickDragController", "NotifyCenterQuickDragController [actionUp] : " + currentX + ", " + currentY);

		// State is reset before the listener runs, so isDragging already returns false inside
		// onDragEnd.
		dragging = false;
		dragView = null;
		BackgroundRunner.removeCallbacks(hoverRunnable);
		highlightIndex = -1;
		if(listener != null)
		{
			listener.onDragEnd(downX, downY, currentX, currentY);
		}
	}

	/**
	 * Index of the target whose highlight is pending or shown, or -1 for none.
	 */
	int highlightIndex = -1;
	private void updateDropTarget()
	{
		if(dragView == null)
			return;

		dragView.move(downX, downY, currentX, currentY);

		if(dropTargets != null && !dropTargets.isEmpty())
		{
			int centX = dragView.getDragViewCenterX();
			int centY = dragView.getDragViewCenterY();

			for(int i=0; i<dropTargets.size(); i++)
			{
				Rect target = (Rect) dropTargets.get(i);

				// The target the dragged view started from never counts as hovered.
				boolean inCenter = dragView.isSourceRect(target) ? false : target.contains(centX, centY);
				boolean inAlawys = i==10 ? !dragView.isSourceRect(target) && target.contains(centX, centY) : false;
				// A highlight is scheduled only when not paused, when the center lies in a target
				// other than the source, and when that target is not already the current index;
				// any earlier pending post is cancelled first. Example: moving from target 2 into
				// target 3 first clears 2 at its index, then restarts the 380 ms wait for 3.
				if(!paused && (inCenter || inAlawys) && highlightIndex != i)
				{
					// highlight the hovered target after a short delay
					BackgroundRunner.removeCallbacks(hoverRunnable);
					highlightIndex = i;
					BackgroundRunner.postDelayed(hoverRunnable, 380);
				}
				else if(highlightIndex == i && !inCenter)
				{
					BackgroundRunner.removeCallbacks(hoverRunnable);
					highlightIndex = -1;
				}
			}
		}
	}

	private Runnable hoverRunnable = new Runnable() {
		// Reads highlightIndex when it fires, not when it was posted.
		@Override
		public void run() {
			listener.onDropTargetHighlight(highlightIndex, (Rect) dropTargets.get(highlightIndex));
		}
	};

	/**
	 * While paused no new highlight is scheduled, though leaving a target still clears it;
	 * startDrag always unpauses.
	 */
	public void setPaused(boolean pause)
	{
		paused = pause;

	}

	public void setDragListener(DragListener dragListener)
	{
		listener = dragListener;
	}
}
