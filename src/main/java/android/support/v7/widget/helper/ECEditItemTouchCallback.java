package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;

import com.bridera.lockersuit.eventcenter.model.ECItem;
import com.bridera.lockersuit.eventcenter.model.ECItemState;
import com.bridera.lockersuit.eventcenter.model.ECItemViewType;

import java.util.List;

/**
 * The event center's card editor over RecyclerView's item touch: a long press drags a card to
 * another place (onMove for each step, onMoveEnd when let go); a tap shows or hides a card, which
 * then goes to its side of the split (repositionItem). The split and resident cards don't change
 * on a tap.
 */
public abstract class ECEditItemTouchCallback extends ItemTouchHelper.Callback {
	private final int dragDirs;
	private final int swipeDirs;
	private List datas;

	public ECEditItemTouchCallback(int dragDirs, int swipeDirs) {
		this.dragDirs = dragDirs;
		this.swipeDirs = swipeDirs;
	}

	public void setDatas(List datas) {
		this.datas = datas;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return makeMovementFlags(dragDirs, swipeDirs);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		return onMove(recyclerView, viewHolder.getAdapterPosition(), target.getAdapterPosition());
	}

	public abstract boolean onMove(RecyclerView recyclerView, int from, int to);

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		onMoveEnd();
	}

	public void onMoveEnd() {
	}

	public abstract void repositionItem(ECItem item);

	void onItemTapped(int position) {
		if (datas == null || position < 0 || position >= datas.size()) {
			return;
		}
		ECItem item = (ECItem) datas.get(position);
		if (item.getViewType() == ECItemViewType.SPLIT || item.getState() == ECItemState.RESIDENT) {
			return;
		}
		item.setState(item.getState() == ECItemState.CHECKED ? ECItemState.UNCHECKED : ECItemState.CHECKED);
		repositionItem(item);
	}
}
