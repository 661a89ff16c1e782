/*
 * A LinearLayout container that, once its XML children have been inflated, finds the child image
 * with the card_more_tools_imageview id and keeps a reference to it in moreToolsImage.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solviren.masterlib.ViewResourceIds;

public class CardToolsContainer extends LinearLayout {

    private ImageView moreToolsImage; //工具栏更多图标


    public CardToolsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardToolsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after the children declared in XML have been added, so
        // findViewById can find the image here; the same lookup in a constructor would find no
        // children.
        moreToolsImage = (ImageView) findViewById(ViewResourceIds.card_more_tools_imageview);
    }

}
