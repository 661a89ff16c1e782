package com.solviren.master.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.settings.list.item.SettingItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** S5: the about page lists version, update, store and agreement rows and opens their pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    private static SettingItem row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SettingItem item = (SettingItem) list.getAdapter().getItem(i);
            if (title.equals(item.getTitle(list.getContext()))) {
                return item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aboutRowsOpenAgreementAndRating() {
        Activity about = Robolectric.buildActivity(KmSwRelatedActivity.class).setup().get();
        ListView list = (ListView) about.findViewById(R.id.related_setting_page_ll);
        assertEquals("Version 1.0", row(list, about.getString(R.string.setting_update)).getSummary(about));

        row(list, about.getString(R.string.setting_user_agreement)).onClick(about);
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.user_agreement)).getText().toString().startsWith("User agreement"));

        row(list, about.getString(R.string.app_store_setting_text)).onClick(about);
        next = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(KmPurePreScoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lowRatingThanksAndOffersFeedback() {
        Activity score = Robolectric.buildActivity(KmPurePreScoreActivity.class).setup().get();
        score.findViewById(R.id.pre_score_stars_three).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, score.findViewById(R.id.pre_score_stars).getVisibility());
        assertEquals(score.getString(R.string.pure_pre_score_content_two),
                ((TextView) score.findViewById(R.id.pre_score_content)).getText().toString());

        score.findViewById(R.id.pre_score_button).performClick();
        Intent chooser = Shadows.shadowOf(score).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getData().toString().startsWith("mailto:"));
    }
}
