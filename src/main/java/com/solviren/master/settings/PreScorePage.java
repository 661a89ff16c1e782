/*
 * Star-rating page. The five stars and a feedback button are bound after the layout is inflated,
 * and the banner image is decoded in the background by PreScoreImageLoader. Tapping a star fills
 * the stars up to that one. Below five stars, revealTask is scheduled and two seconds later hides
 * the stars and shows the second message and the button. At five stars, the rating notice opens if
 * a market app is available. The button opens an email chooser for feedback. onDestroy cancels a
 * pending reveal, releases the notice and clears the bitmap.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.master.main.ui.page.RateNoticeManager;
import com.solviren.master.statistics.GuideStatistics;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

public class PreScorePage extends BasePage implements OnClickListener
{
    /**
     * Package-visible so that PreScoreImageSetter can assign the decoded bitmap.
     */
    ImageView image;

	private ImageView star1;

	private ImageView star2;

	private ImageView star3;

	private ImageView star4;

	private ImageView star5;

	private ViewGroup starsContainer;

	private TextView contentText;

	private Button button;

	/**
	 * Created on the first five-star tap, reused afterwards, and set to null in onDestroy.
	 */
	private RateNoticeManager ratingPage;

	/**
	 * A single reusable Runnable, so a later star tap can remove the pending post by identity
	 * before posting again.
	 */
	private Runnable revealTask = new PreScoreRevealTask(this);

    public PreScorePage(Context context)
    {
        super(context);
    }

    @Override
    protected void setData(Object data)
    {
    }

    @Override
    protected TitleBarConfig createTitleBar()
    {
        return new PageTitleBar(getContext(), getResString(2131165245L));
    }

    @Override
    protected View createContentView()
    {
        View view = getLayoutInflater().inflate(R.layout.pure_score_page, null);
		bindViews(view);
        // bindViews runs first, so image is already assigned before any background load can
        // finish.
        loadImage();
        return view;
    }

	private void bindViews(View view)
	{
		image = (ImageView) view.findViewById(R.id.pre_score_img);

		button = (Button) view.findViewById(R.id.pre_score_button);
		button.setOnClickListener(this);
		contentText = (TextView) view.findViewById(R.id.pre_score_content);

		starsContainer = (ViewGroup) view.findViewById(R.id.pre_score_stars);
		star1 = (ImageView) starsContainer
				.findViewById(R.id.pre_score_stars_one);
		star2 = (ImageView) starsContainer
				.findViewById(R.id.pre_score_stars_two);
		star3 = (ImageView) starsContainer
				.findViewById(R.id.pre_score_stars_three);
		star4 = (ImageView) starsContainer
				.findViewById(R.id.pre_score_stars_four);
		star5 = (ImageView) starsContainer
				.findViewById(R.id.pre_score_stars_five);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);

	}

    private void loadImage()
    {
        Runnable task = new PreScoreImageLoader(this);

        BackgroundExecutor.execute(task);
    }

	/**
	 * Star views map to ratings 1 to 5 by view id. Any other id matches no case and is ignored.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.pre_score_stars_one:
			setRating(1);
			break;
		case R.id.pre_score_stars_two:
			setRating(2);
			break;
		case R.id.pre_score_stars_three:
			setRating(3);
			break;
		case R.id.pre_score_stars_four:
			setRating(4);
			break;
		case R.id.pre_score_stars_five:
			setRating(5);
			break;
		case R.id.pre_score_button:
			StatsReporter.report(382078);
			sendFeedbackEmail();
			break;
		}
	}

	@Override
	protected boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;

		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Back first closes a rating notice that is showing. Only when nothing was hidden does
			// the base class handle the key.
			if (ratingPage != null && ratingPage.hideIfShowing())
			{
				result = true;
			}
			break;

		}
		if (!result)
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
		if (ratingPage != null)
		{
			// The receiver is unregistered and the notice hidden before the reference is dropped.
			ratingPage.unregisterReceiver();
			ratingPage.hideIfShowing();
			ratingPage = null;
		}
		if (revealTask != null)
		{
			// Removes a reveal still waiting out its delay, so showThankYou does not run after the
			// page is gone.
			BackgroundRunner.remove(revealTask);
			revealTask = null;
		}
        // Clearing the view drops its reference to the decoded bitmap.
        if(image!=null)
            image.setImageBitmap(null);
    }

	private void setRating(int value)
	{
		// Children are matched by index, not through the star fields. For value 3, children 0 to 2
		// get the filled drawable and children 3 and 4 get the disabled one.
		int count = starsContainer.getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = starsContainer.getChildAt(i);
			if (child != null || child instanceof ImageView)
			{
				ImageView star = (ImageView) child;
				if (i < value) {
					star.setImageDrawable(AppContext.getResources()
							.getDrawable(R.drawable.pre_score_stars));
				} else {
					star.setImageDrawable(AppContext.getResources().getDrawable(
							R.drawable.pre_score_stars_disable));
				}
			}
		}
		// Any reveal left pending by an earlier tap is cancelled first, so only the latest
		// rating's two-second timer can fire.
		BackgroundRunner.remove(revealTask);
		if (value < 5)
		{
			BackgroundRunner.postDelayed(revealTask, 2000L);
		}
		else
		{
            // With no market app available, a five-star tap returns here. Neither the notice nor
            // the event report happens in that case.
            boolean bConfig = MarketUtils.isMarketAvailable(getContext());
            if(!bConfig)
                return;
			showRatingPage();
		}
		// The rating is reported as its decimal string, for example "4".
		GuideStatistics.reportEvent(String.valueOf(value));
	}

	/**
	 * Ends the rating step: the stars are hidden, the content text is replaced by the second
	 * message and the feedback button becomes visible. Each view is null-checked before use.
	 */
	final void showThankYou()
	{
		if (starsContainer != null)
		{
			starsContainer.setVisibility(View.GONE);
		}
		if (contentText != null)
		{
			contentText.setText(AppContext.getResources()
					.getString(R.string.pure_pre_score_content_two));
		}
		if (button != null)
		{
			button.setVisibility(View.VISIBLE);
		}
	}

	private void sendFeedbackEmail()
	{
        Uri uri = Uri.parse("mailto:feedback@mail.example");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				AppContext.getResources().getString(
						R.string.pure_pre_score_feedback_title));
		// Any Throwable from starting the chooser is caught and ignored, so the tap then has no
		// visible effect.
		try
		{
			String title = AppContext.getResources().getString(
					R.string.pure_pre_score_feedback_select_email_title);
			getActivity().startActivity(
					Intent.createChooser(intent, title));
		}
		catch (Throwable ex)
		{
		}
	}

	private void showRatingPage()
	{
		// The notice is built once and reused for later five-star taps. onDestroy relies on this
		// single instance to unregister and hide it.
		if (ratingPage == null)
		{
			ratingPage = new RateNoticeManager(getActivity());
		}
		ratingPage.show();
	}
}
