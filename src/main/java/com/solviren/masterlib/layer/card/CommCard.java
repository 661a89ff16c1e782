/*
 * Provides a card whose view holds a left image, title, close tag, description and right image.
 * The BaseCard constructor inflates the layout when no view is given, then calls bindViews to look
 * up each child; after that, bindData or the setters fill the children. Setters ignore null
 * drawables and empty strings, so a blank value leaves the previous content in place, and each
 * setter does nothing if its child was not found. The card is never sticky, so a CardManager
 * initializes it after adding it.
 */
package com.solviren.masterlib.layer.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;

/**
 * Common card implementation for generic card display.
 * Displays a left icon, title, close tag, description and right icon.
 */
public class CommCard extends BaseCard {

    /**
     * These are assigned by bindViews while the BaseCard constructor runs, so they must keep no
     * initializer, or it would overwrite the found views after super returns.
     */
    private ImageView leftImage;
    private TextView titleView;
    private TextView closeTagView;
    private TextView descView;
    private ImageView rightImage;

    @Override
    protected View createView(){
        if(getInflater() != null)
            return getInflater().inflate(LayoutResourceIds.card_comm_layout, null);
        return null;
    }

    @Override
    public void bindData(CardData data) {
        // Data of any other type is ignored, and CommCardData has no close tag field, so bindData
        // never sets the close tag.
        if(!(data instanceof CommCardData))
            return;
        CommCardData commCardData = (CommCardData)data;
        if(commCardData.leftImage != null)
            setLeftImage(commCardData.leftImage);

        if(commCardData.rightImage != null)
            setRightImage(commCardData.rightImage);

        if(!TextUtils.isEmpty(commCardData.title))
            setTitle(commCardData.title);

        if(!TextUtils.isEmpty(commCardData.desc))
            setDesc(commCardData.desc);
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void bindViews(View view) {
        // getView is null when no view was passed and inflation was skipped, which leaves every
        // child field null.
        if(getView() == null) return;
        leftImage = (ImageView) getView().findViewById(ViewResourceIds.card_left_imageview);
        titleView = (TextView) getView().findViewById(ViewResourceIds.card_title_view);
        closeTagView = (TextView) getView().findViewById(ViewResourceIds.ad_close_tag);
        descView = (TextView) getView().findViewById(ViewResourceIds.card_desc_view);

        rightImage = (ImageView) getView().findViewById(ViewResourceIds.card_right_imageview);
    }

    public CommCard(Context context, int cardId, View view){
        super(context, cardId, view);
    }

    public void setLeftImage(Drawable leftImage){
        if(this.leftImage != null && leftImage != null)
            this.leftImage.setImageDrawable(leftImage);
    }

    public void setTitle(String title) {
        if (this.titleView != null && !TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
    }

    public void setCloseTag(String tag){
        if(this.closeTagView != null && !TextUtils.isEmpty(tag))
            this.closeTagView.setText(tag);
    }

    public void setDesc(String desc){
        if(this.descView != null && !TextUtils.isEmpty(desc))
            this.descView.setText(desc);
    }

    public void setCloseTagVisibility(int visibility){
        if(this.closeTagView != null)
            closeTagView.setVisibility(visibility);
    }

    public void setRightImage(Drawable rightImage){
        if(this.rightImage != null && rightImage != null)
            this.rightImage.setImageDrawable(rightImage);
    }

    public void setCloseTagBackground(Drawable tagBackground){
        if(closeTagView != null && tagBackground != null){
            closeTagView.setBackgroundDrawable(tagBackground);
        }
    }

    @Override
    protected void onAttached() {

    }

    @Override
    protected void onDetached() {
    }

    @Override
    protected CardData createData(){
        // data is the BaseCard field, so this also caches the instance; getData checks for null
        // itself before calling here.
        if (data == null){
            data = new CommCardData(this);
        }
        return data;
    }

    @Override
    protected boolean isSticky() {
        return false;
    }

}
