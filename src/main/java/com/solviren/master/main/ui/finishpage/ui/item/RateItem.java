/*
 * Rating card that asks for a star rating and routes the user by the chosen value. getView wires a
 * RatingChangeListener, which stores the stars in the rating field and shows the submit button,
 * plus submit and later listeners; submitRating then opens the market or feedback. The card shows
 * until markRated is recorded and only when isSkipExpired passes for the configured sleeping
 * hours. Each getView records a new skip.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solviren.kingmaster.analytics.FeedbackUtils;
import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.a.RatingBean;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageRatingPrefs;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

/**
 * Rating item
 */
public class RateItem extends FinishPageItem
{

	private final RatingBean pageConfig;
	private FinishPageRatingPrefs rateManager;
	int rating;

	public RateItem(Context context, FinishPageDetail viewBean, Handler handler)
	{
		super(context, viewBean, handler);
		pageConfig = viewBean.getRating();
		rateManager = FinishPageManager.getInstance().getRatingPrefs();
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		// For example, a config of 24 sleeping hours gives a skip window of 86,400,000 ms.
		return !rateManager.isRated() && rateManager.isSkipExpired(pageConfig.getSleepingHours() * DateUtils.HOUR_IN_MILLIS);
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent)
	{
		RateItemHolder holder;
		if (convertView == null) {
			holder = new RateItemHolder(this);
			convertView = inflater.inflate(R.layout.finish_page_list_rate_item, parent, false);
			registerResizableView(convertView);

			holder.titleView = (TextView)registerResizableView(R.id.finish_page_list_item_title);
			holder.descView = (TextView)registerResizableView(R.id.finish_page_list_item_desc);
			holder.ratingBar = (RatingBar)registerResizableView(R.id.finish_page_list_item_rating_bar);
			holder.buttonView = (TextView)registerResizableView(R.id.finish_page_list_item_btn);
			holder.buttonView.setVisibility(View.INVISIBLE); // 默认不显示
			holder.skipView = registerResizableView(R.id.finish_page_list_item_skip);

			// The hint animation starts only when a new view is inflated, not when a recycled one
			// is rebound.
			startAnimation(holder.ratingBar, holder.descView, holder.skipView);

			convertView.setTag(holder);
		} else {
			holder = (RateItemHolder)convertView.getTag();
		}

		// Listeners are set on every bind, so a recycled view acts on this item.
		holder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, holder.buttonView));
		holder.buttonView.setOnClickListener(new RateSubmitListener(this));
		holder.skipView.setOnClickListener(new RateLaterListener(this));

		rateManager.recordRatingSkip();

		// Show
		StatsReporter.report(382132);

		return convertView;
	}

	private void startAnimation(RatingBar ratingBar, View... views)
	{
		// The timer runs for three seconds and ticks every 200 ms.
		long due = 1000 * 3;
		long period = 200;
		CountDownTimer timer = new RatingAnimTimer(this, due, period, ratingBar);
		timer.start();
	}

	@Override
	public int getType()
	{
		return 3;
	}

	@Override
	public int getSpanCount()
	{
		return 2;
	}

	final void submitRating()
	{
		RatingBean ratingBean = viewBean.getRating();
		int publicCount = ratingBean.getPublicRatingStarCount();
		int privateCount = ratingBean.getPrivateRatingStarCount();

		// The public threshold is checked first. Example with public 4 and private 2: 5 stars
		// opens the market and marks the item rated, 3 stars does neither, and 1 star opens
		// feedback.
		if (rating >= publicCount) {
			MarketUtils.openAppMarket(context);
			// 标记已经评分
			rateManager.markRated();
		} else if (rating <= privateCount) {
			FeedbackUtils.open(context);
		}

		// Reports the statistic for the chosen star count, then sends the item's message through
		// reportShow.
		StatsReporter.report(RatingBean.getTitleId(rating));
		reportShow(getType(), getSubType());
	}
}
