/*
 * Main screen layer made of a title bar, a fixed card area and a scrolling card list. Building the
 * root view first asks the subclass for its cards and stores them in a CardManager that is created
 * on first use. It then inflates the layout, finds the ball, guide tools and scrolling text, and
 * binds the title views and the list. The cards are split: the first two go into a fixed container
 * at a set height, and any further ones reach a CardListAdapter as a sublist.
 */
package com.solviren.masterlib.layer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.DimenRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.layer.card.BaseCard;
import com.solviren.masterlib.layer.card.CardManager;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.titlebar.TitleBarPresenter;
import com.solviren.masterlib.layer.view.CardListView;
import com.solviren.masterlib.layer.view.GuideToolsContainer;
import com.solviren.masterlib.layer.view.LayerStateListener;
import com.solviren.masterlib.layer.view.MagicBallView;
import com.solviren.masterlib.layer.view.MainTitleBarContainer;
import com.solviren.masterlib.layer.view.MainViewLayerContainer;

import java.util.List;

public abstract class MainTitleBaseLayer extends BaseLayer
        implements LayerStateListener {
    protected Button rightButton;
    public TextView titleTip;
    protected MainTitleBarContainer titleBar;
    protected ViewGroup cardContainer;
    protected CardListView cardList;
    /**
     * Created once and kept, so a later bindViews reuses the same adapter.
     */
    private CardListAdapter cardAdapter;
    private GuideToolsContainer guideTools;
    private MagicBallView ballView;
    public ScrollingTextViewEx scrollingText;

    private ImageView moreToolsImage;

    /**
     * Created on first use by getCardManager, which createRootView calls during the superclass
     * constructor.
     */
    private CardManager cardManager;

    public MainTitleBaseLayer(@NonNull Context context, @NonNull PageHost host) {
        super(context, host);
    }

    @Override
    protected View createRootView() {
        // The cards must be stored before bindViews, because layoutSingleCard reads them back from
        // the card manager.
        List list = createCards();
        getCardManager().setCards(list);
        MainViewLayerContainer container = (MainViewLayerContainer) getInflater().inflate(LayoutResourceIds.main_base_layer_layout, null);
        container.setIMainViewLayerContainer(this);
        ballView = (MagicBallView) container.findViewById(ViewResourceIds.main_ball_layout);
        guideTools = (GuideToolsContainer) container.findViewById(ViewResourceIds.card_tools_container);
        // This lookup goes through guideTools, so card_tools_container must exist in the layout or
        // this line throws NullPointerException.
        moreToolsImage = (ImageView) guideTools.findViewById(ViewResourceIds.card_more_tools_imageview);
        scrollingText = (ScrollingTextViewEx) container.findViewById(ViewResourceIds.scroll_text);

        bindViews(container);
        return container;
    }

    protected abstract List createCards();

    protected abstract TitleBarPresenter createTitleBar();

    @Override
    public void onResume() {
        super.onResume();
        // Drops cards and most view references. Afterwards the title setters, layoutSingleCard
        // placement and getGuideController act on null and do nothing or return null.
        if (this.cardAdapter != null) {
            this.cardAdapter.clearCards();
        }
        this.titleBar = null;
        this.cardList = null;
        this.titleTip = null;
        this.rightButton = null;
        this.cardContainer = null;
        this.guideTools = null;
        this.ballView = null;
        getCardManager().clearCards();
    }

    private void bindViews(View root) {
        View layout = root.findViewById(ViewResourceIds.main_layout);
        this.titleBar = ((MainTitleBarContainer) layout.findViewById(ViewResourceIds.main_layer_title_container));
        TitleBarPresenter presenter = createTitleBar();
        presenter.attach(this.titleBar);
        this.titleTip = ((TextView) layout.findViewById(ViewResourceIds.main_layer_title_tip_text));
        this.rightButton = ((Button) layout.findViewById(ViewResourceIds.main_layer_title_Btn));
        this.cardContainer = ((ViewGroup) layout.findViewById(ViewResourceIds.main_layer_card_container));
        View listContainer = root.findViewById(ViewResourceIds.assist_layout);
        this.cardList = ((CardListView) listContainer.findViewById(ViewResourceIds.main_base_layer_listview));
        if (this.cardAdapter == null) {
            this.cardAdapter = new CardListAdapter();
        }
        this.cardList.setAdapter(this.cardAdapter);
        // Placement runs last because it fills both cardContainer and cardAdapter, which must
        // already be bound.
        layoutSingleCard();
    }

    /**
     * Example: with 5 cards, cards 0 and 1 go into cardContainer and cards 2 to 4 go to the list.
     * With 2 cards the list is left untouched. removeAllViews comes first so that a second layout
     * pass does not stack duplicates.
     */
    protected void layoutSingleCard() {
        if (getCardList() != null) {
            final int number = getCardList().size();
            if (this.cardContainer != null) {
                this.cardContainer.removeAllViews();
            }
            // getDimension returns pixels as a float, which is truncated to an int here.
            final int px = (int) AppContext.get().getDimension(DimenRes.card_height);
            if (number > 0) {
                addCardView((BaseCard) getCardList().get(0), px);
            }
            if (number > 1) {
                addCardView((BaseCard) getCardList().get(1), px);
            }
            if (number >= 3) {
                layoutMultiCards();
            }
        }
    }

    public void layoutMultiCards() {
        // Takes the entries from index 2 onward. For example, size 5 gives subList(2, 5), which
        // holds three cards.
        if (getCardList().size() >= 3) {
            // subList is a view of the list getCardList returns. When the adapter's clearCards runs,
            // these entries are removed from that list too.
            List listCards = getCardList().subList(2, getCardList().size());
            this.cardAdapter.setCards(listCards);
            // Notifies the adapter so the list re-reads its count and views.
            this.cardAdapter.notifyDataSetChanged();
        }
    }

    public void updateCardLayout() {
        if (this.cardList != null) {
            this.cardList.refreshList();
        }
    }

    public CardManager getCardManager() {
        if (this.cardManager == null) {
            this.cardManager = new CardManager();
        }
        return this.cardManager;
    }

    protected List getCardList() {
        return getCardManager().getCards();
    }

    protected Button getPurifyButton() {
        return this.rightButton;
    }

    protected MagicBallView getMagicBallView() {
        return this.ballView;
    }

    protected View getCardView(int cardId) {
        BaseCard card = getCardManager().getCard(cardId);
        // Returns null when the id has no card or when the card has no view.
        return (card == null) || (card.getView() == null) ? null : card.getView();
    }

    private void addCardView(BaseCard card, int height) {
        // A view that already has a parent is skipped, because addView throws
        // IllegalStateException for a child that is attached elsewhere.
        if ((this.cardContainer != null) && (card != null) && (card.getView() != null) && (card.getView().getParent() == null)) {
            // -1 is MATCH_PARENT for the width. The height is the card_height dimension in pixels.
            this.cardContainer.addView(card.getView(), new ViewGroup.LayoutParams(-1, height));
        }
    }

    @Override
    public void onLevelChanged(int level) {
    }

    protected void bindTitle(String title) {
        // A null or empty title leaves the current text unchanged.
        if ((this.titleTip != null) && (!TextUtils.isEmpty(title))) {
            this.titleTip.setText(title);
        }
    }

    protected void setTitleColor(int color) {
        if (this.titleTip != null)
            this.titleTip.setTextColor(color);
    }

    protected TextView getTitleText() {
        return this.titleTip;
    }

    protected GuideToolsContainer getGuideController() {
        return this.guideTools;
    }

}
