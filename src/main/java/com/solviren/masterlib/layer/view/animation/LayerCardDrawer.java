/*
 * Draws a composite frame from rootView and cardRoot in clipped layers as the card slides by
 * offset out of maxOffset. The title band is drawn first. Next comes the rest of rootView,
 * translated up and scaled by offset / maxOffset. Then the card's tools strip and its content are
 * drawn, shifted down by offset. Last, the title band is drawn again so it stays above the card.
 * update stores offset, maxOffset and extra and then draws; draw on its own reuses the last stored
 * values.
 */
package com.solviren.masterlib.layer.view.animation;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.DimenResourceIds;
import com.solviren.masterlib.ViewResourceIds;

public class LayerCardDrawer implements CanvasDrawer {
    private View rootView;
    private View cardRoot;
    private float offset;
    /**
     * This must be non-zero, because several ratios divide by it and float division by 0 gives
     * infinite or NaN scales and alphas.
     */
    private float maxOffset;
    private float extra;

    //地球和标题
    private View titleContainer;
    private View ballLayout;
    private TextView titleTipText;
    private Button titleButton;
    //卡片
    private View cardContainer;
    private View toolsContainer;
    private ListView listView;
    //卡片尺寸
    private float cardMarginLeft=AppContext.getResources().getDimension(DimenResourceIds.card_height_margin_left);
    private float cardHeight=AppContext.getResources().getDimension(DimenResourceIds.card_height);

    public LayerCardDrawer(View rootView, View cardRoot) {
        this.rootView = rootView;
        //地球和标题
        titleContainer = this.rootView.findViewById(ViewResourceIds.main_layer_title_container);
        ballLayout = this.rootView.findViewById(ViewResourceIds.main_ball_layout);
        titleTipText = (TextView) this.rootView.findViewById(ViewResourceIds.main_layer_title_tip_text);
        titleButton = (Button) this.rootView.findViewById(ViewResourceIds.main_layer_title_Btn);
        //卡片
        cardContainer = this.rootView.findViewById(ViewResourceIds.main_layer_card_container);

        this.cardRoot = cardRoot;
        toolsContainer = this.cardRoot.findViewById(ViewResourceIds.card_tools_container);
        listView = (ListView) this.cardRoot.findViewById(ViewResourceIds.main_base_layer_listview);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isReady()) {
            return;
        }
        int saveCount;
        /*===========================分层绘制地球和标题=====================================*/
        saveCount = canvas.save();
        //地球和标题层
        canvas.clipRect(0, 0, rootView.getWidth(), titleContainer.getHeight());
        rootView.draw(canvas);
        canvas.restoreToCount(saveCount);
        //背景层
        //1、平移
        saveCount = canvas.save();
        canvas.clipRect(0, titleContainer.getHeight(), rootView.getWidth(), rootView.getHeight());
        // At offset 300 of 600, the background moves up 300 pixels and is then scaled to 0.5 about
        // rootView's center.
        canvas.translate(0, -(maxOffset - offset));
        //2、缩放
        float scale = offset / maxOffset;
        canvas.scale(scale, scale, rootView.getWidth() / 2, rootView.getHeight() / 2);

        // Alphas are set before rootView.draw so that this frame already shows them.
        updateTitleAlpha();
        rootView.draw(canvas);
        canvas.restoreToCount(saveCount);

        /*=========================分层绘制卡片======================================*/
        float cardTop=offset+titleContainer.getHeight();
        float  cardBottom=cardTop+toolsContainer.getHeight();
        //卡片顶部（包括卡片横竖线,带圆角顶部）
        saveCount = canvas.save();
        canvas.clipRect(0, cardTop, rootView.getWidth(), cardBottom);
        canvas.translate(0, offset);
        cardRoot.draw(canvas);
        canvas.restoreToCount(saveCount);

        //卡片内容区(包括卡片尾部)
        saveCount = canvas.save();
        float bottom=cardBottom+rootView.getHeight();

        canvas.clipRect(0, cardBottom, rootView.getWidth(), bottom);
        canvas.translate(0, offset);

        // The content scale runs from 0.8 at offset 0 to 1.2 at maxOffset and is held at 1 or
        // more. At ratio 0.5 it is 1.2 - 0.2 = 1.0.
        scale=1.2f-(1 - offset / maxOffset)*0.4f;
        scale=Math.max(scale, 1f);
        // This always equals half of rootView's height and is used as the vertical pivot.
        float radio=(bottom - cardBottom)/2;

        canvas.scale(scale, scale, rootView.getWidth() / 2, radio);
        // The list fades out as the card approaches maxOffset.
        listView.setAlpha(1 - offset / maxOffset);
        cardRoot.draw(canvas);
        canvas.restoreToCount(saveCount);

        /* ========================重新绘制地球和标题层================================ */
        saveCount = canvas.save();
        // The title band is redrawn last so the card layers cannot cover it.
        canvas.clipRect(0, 0, rootView.getWidth(), titleContainer.getHeight());
        rootView.draw(canvas);
        canvas.restoreToCount(saveCount);

    }

    private boolean isReady() {
        return rootView != null && cardRoot != null;
    }

    private void updateTitleAlpha() {
        if (ballLayout == null || cardContainer == null || titleTipText == null) {
            return;
        }
        float alpha = offset / maxOffset;
        ballLayout.setAlpha(alpha);
        titleTipText.setAlpha(alpha);
        titleButton.setAlpha(alpha);
        cardContainer.setAlpha(alpha);
    }

    public void update(Canvas canvas, float offset, float maxOffset, float extra) {
        this.offset = offset;
        this.maxOffset = maxOffset;
        this.extra = extra;
        draw(canvas);
    }
}
