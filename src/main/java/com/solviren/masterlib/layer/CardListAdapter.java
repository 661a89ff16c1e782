/*
 * Adapts a list of BaseCard objects supplied by the caller to a ListView. Each row is the card's
 * own prebuilt view, so nothing is inflated and convertView is never reused. A null list counts as
 * empty.
 */
package com.solviren.masterlib.layer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solviren.masterlib.layer.card.BaseCard;

import java.util.List;

public class CardListAdapter extends BaseAdapter
{
  /**
   * This is the list passed to setCards, not a copy, so changes on either side show up on the
   * other.
   */
  private List cards;

  public void setCards(List cards)
  {
    this.cards = cards;
  }

  @Override
  public int getCount()
  {
      return cards != null ? cards.size() : 0;
  }

  @Override
  public Object getItem(int position)
  {
      if ((cards != null) && (position >= 0) && (position < cards.size()))
    {
      return cards.get(position);
    }
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
      // An out-of-range position or a null entry gives a null view.
      if ((this.cards != null) && (position >= 0) && (position < this.cards.size()) && (this.cards.get(position) != null) )
    {
      return ((BaseCard)this.cards.get(position)).getView();
    }
    return null;
  }

  public void clearCards()
  {
      if (this.cards != null) {
          // Empties the caller's list itself before dropping the reference.
          this.cards.clear();
          this.cards = null;
      }
  }
}
