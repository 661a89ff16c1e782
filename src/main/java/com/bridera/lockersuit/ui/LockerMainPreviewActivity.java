/*
 * Preview activity that embeds the shared main page view in a preview layout shown over the lock
 * screen, with open and later buttons sharing one click listener. It initialises MainPageManager
 * with page type 3 before taking the manager's view, and sizes the buttons around a centred 229dp
 * guide area. Each resume schedules a delayed guide message that onPause cancels, so it only
 * arrives if the activity stays resumed for the full two seconds. Decoration changes from the page
 * are ignored.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.StatsReporter;

public class LockerMainPreviewActivity extends Activity implements DecorationChangedListener {
    private static final int MSG_WHAT_SHOW_GUIDE = 100;
    private static final int SHOW_GUIDE_DELAY_TIME = 2000;
    private static final int GUIDE_AREA_ANIM_DURATION = 220;

    private LinearLayout guideArea;
    private Button openButton;
    private Button laterButton;
    private FrameLayout contentContainer;

    private Handler handler = new PreviewHandler(this);
    private View.OnClickListener clickListener = new PreviewClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.main_preview_layout);

        // Shown over the lock screen only; unlike the main activity, it does not dismiss the
        // keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        StatsReporter.report(397502, null, false);


        // init must come before getManagerView, whose result is given this listener here and added
        // to the content container below.
        MainPageManager.getInstance().init(this,
                                new PreviewMainCallback(this),
                                3);
        MainPageManager.getInstance().getManagerView().setOnDecorationChangedListener(this);

        contentContainer = (FrameLayout) findViewById(IdRes.content);
        guideArea = (LinearLayout) findViewById(IdRes.preview_guide_area);
        openButton = (Button) findViewById(IdRes.preview_open);
        laterButton = (Button) findViewById(IdRes.preview_later);

        openButton.setOnClickListener(clickListener);
        laterButton.setOnClickListener(clickListener);

        // The open button starts at the left edge of the centred 229dp area, and the later button
        // is as wide as the gap beside it. On a 1080px screen at density 3, 229dp is 687px, so
        // margin is (1080 - 687) / 2 = 196px after integer division.
        int screenWidth = CommonUtils.getScreenWidth(this);
        int guideAreaWidth = CommonUtils.dip2px(this, 229.0F);
        int margin = (screenWidth - guideAreaWidth)/2;
        RelativeLayout.LayoutParams openParams = (RelativeLayout.LayoutParams) openButton.getLayoutParams();
        if (openParams != null ) {
            openParams.leftMargin = margin;
        }
        laterButton.setWidth(margin);

        contentContainer.addView(MainPageManager.getInstance().getManagerView());



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queued again on each resume; onPause removes it, so a visit shorter than two seconds
        // never delivers it.
        handler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_GUIDE, SHOW_GUIDE_DELAY_TIME);
    }

    @Override
    protected void onPause() {
        handler.removeMessages(MSG_WHAT_SHOW_GUIDE);
        super.onPause();
    }

    final void showGuideArea() {
        guideArea.setVisibility(View.VISIBLE);
        // Starts one full height below its resting place and slides up into it over 220 ms.
        TranslateAnimation guideAreaAnim = new TranslateAnimation(
                0, 0,  guideArea.getHeight(), 0);
        guideAreaAnim.setDuration(GUIDE_AREA_ANIM_DURATION);
        guideArea.startAnimation(guideAreaAnim);
    }

    /**
     * Left empty, so the preview keeps its window decoration whatever the page requests.
     */
    @Override
    public void onDecorationChanged(boolean enterFullMode) {
    }
}
