/*
 * Shows ECItem entries in a vertical list that the user reorders by dragging, with a SPLIT item
 * dividing checked entries above it from unchecked ones below. ECEditTouchCallback moves entries
 * within the shared items list during a drag. When the drag ends, updateCheckStates sets each
 * entry's check state from its side of the split, renumbers positions and posts an
 * ECItemsChangedEvent on EventBus. repositionItem instead moves one entry next to the split
 * according to its state.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ECEditItemTouchCallback;
import android.support.v7.widget.helper.ECEditItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.eventcenter.model.ECItem;
import com.bridera.lockersuit.eventcenter.model.ECItemState;
import com.bridera.lockersuit.eventcenter.model.ECItemViewType;
import com.bridera.lockersuit.eventcenter.model.ECItemsChangedEvent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ECEditRecyclerView extends RecyclerView
{
	float editItemHeight;
	LayoutInflater inflater;
	Context context;
	private RecyclerView.Adapter adapter;
	private ECEditItemTouchHelper touchHelper;
	private ECEditItemTouchCallback touchCallback;
	List items;

	public ECEditRecyclerView(Context context)
	{
		this(context, null);
	}

	public ECEditRecyclerView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ECEditRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		editItemHeight = context.getResources().getDimension(DimenRes.edit_item_height);
		setLayoutManager(new LinearLayoutManager(context));
		inflater = LayoutInflater.from(context);
		adapter = new ECEditAdapter(this);
		setAdapter(adapter);
		// The callback gets the same adapter, so its onMove notifications reach the list shown
		// here.
		touchCallback = new ECEditTouchCallback(this, adapter, 3, 0);
		touchHelper = new ECEditItemTouchHelper(touchCallback);
		touchHelper.attachToRecyclerView(this);
	}

	/**
	 * The list is kept by reference, not copied, and later drags reorder it in place; no change
	 * event is posted for this initial data.
	 */
	public void setData(List items)
	{
		this.items = items;
		refresh(false);
	}

	final void updateCheckStates()
	{
		if(items != null)
		{
			// Entries before the first SPLIT become CHECKED and every entry after it UNCHECKED;
			// e.g. [A unchecked, SPLIT, B checked] turns A checked and B unchecked. Entries in any
			// other state are left alone.
			ECItemState state = ECItemState.CHECKED;
			for (int i = 0; i < items.size(); i++)
			{
				ECItem item = (ECItem) items.get(i);
				if (item.getViewType() == ECItemViewType.SPLIT)
				{
					state = ECItemState.UNCHECKED;
				}
				else
				{
					if (state == ECItemState.CHECKED && item.getState() == ECItemState.UNCHECKED)
					{
						item.setState(state);
					}
					if (state == ECItemState.UNCHECKED && item.getState() == ECItemState.CHECKED)
					{
						item.setState(state);
					}
				}
			}
			// Positions are rewritten to match the new list order.
			for (int i = 0; i < items.size(); i++)
			{
				((ECItem) items.get(i)).setPosition(i);
			}
			refresh(true);
		}
	}

	/**
	 * Redraws and hands the current list to the touch callback. Only changes made through drags or
	 * repositioning post ECItemsChangedEvent with the list.
	 */
	private void refresh(boolean notify)
	{
		adapter.notifyDataSetChanged();
		touchCallback.setDatas(items);
		if (notify)
		{
			EventBus.getDefault().post(new ECItemsChangedEvent(items));
		}
	}

	private void reposition(ECItem item)
	{
		// The split index is taken after removal, so a checked item lands just above the split and
		// an unchecked one just below it. For example, [A, SPLIT, B] with A unchecked gives
		// [SPLIT, A, B]. The list must hold a SPLIT item.
		items.remove(item);
		int index = getSplitIndex();
		if (item.getState() == ECItemState.CHECKED)
		{
			items.add(index, item);
		}
		else
		{
			items.add(index + 1, item);
		}
		for (int i = 0; i < items.size(); i++)
		{
			((ECItem) items.get(i)).setPosition(i);
		}
		refresh(true);
	}

	@Override
	public void onScrolled(int dx, int dy)
	{
		super.onScrolled(dx, dy);
	}

	//唯一的SPLIT index
	public int getSplitIndex()
	{
		// Returns the index of the first SPLIT, or -1 when there is none; items must be set.
		for (int i = 0; i < items.size(); i++)
		{
			if (((ECItem) items.get(i)).getViewType() == ECItemViewType.SPLIT)
			{
				return i;
			}
		}

		return -1;
	}


	static class ECEditTouchCallback extends ECEditItemTouchCallback
	{
		/**
		 * Held weakly so the callback does not keep the view reachable.
		 */
		WeakReference<ECEditRecyclerView> weakReference;
		private RecyclerView.Adapter adapter;

		public ECEditTouchCallback(ECEditRecyclerView recyclerView, RecyclerView.Adapter adapter, int dragDirs, int swipeDirs)
		{
			super(dragDirs, swipeDirs);
			weakReference = new WeakReference<>(recyclerView);
			this.adapter = adapter;
		}

		@Override
		public boolean onMove(RecyclerView recyclerView,int from, int to)
		{
			if (weakReference.get() != null)
			{
				// Dropping onto the same slot counts as handled without changing anything.
				if (from == to)
					return true;

				List items = weakReference.get().items;
				ECItem fromItem = (ECItem) items.get(from);
				// the split item itself cannot be dragged
				if (fromItem.getViewType() == ECItemViewType.SPLIT)
				{
					return false;
				}
				// Moves the entry by removal and reinsertion; check states stay as they are until
				// onMoveEnd.
				items.add(to, items.remove(from));
				adapter.notifyItemMoved(from, to);
				return true;
			}
			return false;
		}

		@Override
		public void onMoveEnd()
		{
			super.onMoveEnd();
			if (weakReference.get() != null)
			{
				weakReference.get().updateCheckStates();
			}
		}

		@Override
		public void repositionItem(ECItem item)
		{
			if (weakReference.get() != null)
			{
				weakReference.get().reposition(item);
			}
		}
	}
}
