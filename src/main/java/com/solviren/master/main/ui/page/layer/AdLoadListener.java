/*
 * Handles ad loader callbacks for the main purify layer. When an ad view arrives, it is wrapped in
 * a placeholder card and added to the layer's card manager. The layer then re-lays and updates its
 * cards, and only after that is the item handed back to the loader and the success reported.
 * Failures and clicks keep the base listener behaviour and add a statistics or action report. A
 * load error reports only the placement id and adds no card.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.ad.AdStatistics;
import com.solviren.master.ad.EmptyAdListener;
import com.solviren.master.ad.NegativeScreenAdLoader;
import com.solviren.master.main.ui.page.layer.cards.PlaceholderCard;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class AdLoadListener extends EmptyAdListener {
    final PurifyMainLayer layer;
    final NegativeScreenAdLoader loader;

    AdLoadListener(PurifyMainLayer l, NegativeScreenAdLoader loader) {
        this.layer = l;
        this.loader = loader;
    }

    @Override
    public void onAdError(String adPlacementId) {
        AdStatistics.reportAdShow(adPlacementId);
    }

    @Override
    public void onAdLoaded(AdItem item, View view) {
        PlaceholderCard card = new PlaceholderCard(layer.getContext(), 5, view);
        layer.getCardManager().addCard(card);
        layer.layoutMultiCards();
        layer.updateCardLayout();
        FastReportManager.reportActionData(382222);
        loader.sendAd(item);
        // A null item reports a null placement id instead of throwing.
        AdStatistics.reportAdResult(item != null ? item.getPlacementId() : null, true);
    }

    @Override
    public void onAdLoadFailed(ADSource source, String adPlacementId, TadLoadErrorInfo error) {
        super.onAdLoadFailed(source, adPlacementId, error);
        AdStatistics.reportAdResult(adPlacementId, false);
    }

    @Override
    public void onAdClicked(AdItem item) {
        super.onAdClicked(item);
        FastReportManager.reportActionData(382223);
    }
}
