package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView's item touch helper for the card editor: drags as ItemTouchHelper does, and hands
 * a tap on a card to the callback.
 */
public class ECEditItemTouchHelper extends ItemTouchHelper {
	private final ECEditItemTouchCallback callback;
	private RecyclerView tapRecyclerView;
	private RecyclerView.OnItemTouchListener tapListener;

	public ECEditItemTouchHelper(ECEditItemTouchCallback callback) {
		super(callback);
		this.callback = callback;
	}

	@Override
	public void attachToRecyclerView(final RecyclerView recyclerView) {
		if (tapListener != null) {
			tapRecyclerView.removeOnItemTouchListener(tapListener);
			tapListener = null;
			tapRecyclerView = null;
		}
		super.attachToRecyclerView(recyclerView);
		if (recyclerView == null) {
			return;
		}
		final GestureDetector taps = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
				if (child != null) {
					callback.onItemTapped(recyclerView.getChildAdapterPosition(child));
				}
				return true;
			}
		});
		tapListener = new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				taps.onTouchEvent(e);
				return false;
			}
		};
		tapRecyclerView = recyclerView;
		recyclerView.addOnItemTouchListener(tapListener);
	}
}
