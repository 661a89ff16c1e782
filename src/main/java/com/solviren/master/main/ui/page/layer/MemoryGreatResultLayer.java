/*
 * Shows a fixed result page with a rocket image and two lines of text. Its views are filled in on
 * each sendEvent, not at creation, and the event's first argument chooses the title. Taps on the
 * back container reach BackClickListener, which posts a layer call.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.masterlib.layer.page.PageHost;
import com.kingstudio.purify.R;

public class MemoryGreatResultLayer extends BaseResultLayer
{
    /**
     * One listener instance is reused by every initViews call.
     */
    private View.OnClickListener backClickListener = new BackClickListener(this);

    /**
     * 0 selects the memory card title; any other value selects the app name.
     */
    private int resultType = 0;

    public MemoryGreatResultLayer(@NonNull Context context, @NonNull PageHost host)
    {
        super(context, host);
    }

    @Override
    protected View createRootView()
    {
        return getInflater().inflate(R.layout.memory_greate_result_content_layout, null);
    }

    @Override
    public void sendEvent(int prefPageId, int nType, Object... param)
    {
        super.sendEvent(prefPageId, nType, param);
        // param[0] must be an Integer: with no arguments this throws
        // ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
        resultType = (Integer)param[0];
        initViews();
    }

    private void initViews()
    {
        View rootView = getContentView();
        TextView titleText = (TextView) rootView.findViewById(R.id.memory_layer_title_bar_name);
        View backContainer = rootView.findViewById(R.id.memory_layer_title_bar_back_container);
        ImageView greatImageView = (ImageView) rootView.findViewById(R.id.memory_great_image);
        TextView des1TextView = (TextView) rootView.findViewById(R.id.memory_great_des_line1);
        TextView des2TextView = (TextView) rootView.findViewById(R.id.memory_great_des_line2);
        View number = rootView.findViewById(R.id.memory_layer_title_bar_setting);

        // The settings button of the title bar is hidden on this page.
        number.setVisibility(View.GONE);

        if (resultType == 0)
        {
            titleText.setText(R.string.main_layer_card_memory_title);
        }
        else
        {
            titleText.setText(R.string.app_name);
        }

        backContainer.setOnClickListener(backClickListener);

        greatImageView.setImageResource(R.drawable.memory_ok_rocket);
        des1TextView.setText(R.string.score_guide_great);
        des2TextView.setText(R.string.memory_great_des);
    }

    @Override
    public void sendMessage(int action, Object... params)
    {
        super.sendMessage(action, params);
    }
    @Override
    public int getPageId()
    {
        return 5;
    }
}
