/*
 * Holds the values that CommCard.bindData copies into the card's views; a null or empty field
 * leaves the matching view unchanged.
 */
package com.solviren.masterlib.layer.card;

import android.graphics.drawable.Drawable;

public class CommCardData extends CardData {

    final CommCard owner;
    public Drawable leftImage;
    public Drawable rightImage;
    public String title;
    public String desc;

    public CommCardData(CommCard card){
        super(card);
        this.owner = card;
    }
}
