package com.solviren.masterlib.layer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solviren.masterlib.layer.card.BaseCard;

import java.util.List;

/**
 * Adapter over card objects. Positions out of range, or null entries, give null from getItem and
 * getView.
 */
public class CardListAdapter extends BaseAdapter
{
  private List cards;

  public void setCards(List paramList)
  {
    this.cards = paramList;
  }

  @Override
  public int getCount()
  {
      return cards != null ? cards.size() : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
      if ((cards != null) && (paramInt >= 0) && (paramInt < cards.size()))
    {
      return cards.get(paramInt);
    }
    return null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids are not stable across list changes.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
      if ((this.cards != null) && (paramInt >= 0) && (paramInt < this.cards.size()) && (this.cards.get(paramInt) != null) )
    {
      // Returns the card's own view and ignores convertView, so each card supplies a single view.
      return ((BaseCard)this.cards.get(paramInt)).getView();
    }
    return null;
  }

  public void clearCards()
  {
      if (this.cards != null) {
          // Empties the list passed to setCards. For a subList, this also removes the entries from
          // the backing list.
          this.cards.clear();
          this.cards = null;
      }
  }
}
