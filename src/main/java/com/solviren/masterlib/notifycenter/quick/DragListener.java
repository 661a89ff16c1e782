/*
 * Callback contract for reporting a drag's start, each move, its release with down and up points,
 * and drop-target highlighting.
 */
package com.solviren.masterlib.notifycenter.quick;

import android.graphics.Rect;

import com.solviren.masterlib.notifycenter.ui.qs.DragView;

public interface DragListener {
	void onDragStart(DragView v, float x, float y);
	void onDragMove(float x, float y);
	void onDragEnd(float downX, float downY, float upX, float upY);

	void onDropTargetHighlight(int target, Rect highlightPosition);
}
