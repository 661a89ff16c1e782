/*
 * Guide page that inflates the notification-clean guide layout and wires its two buttons. Close
 * finishes the hosting activity, and open-pure-mode launches the main activity in pure mode and
 * then finishes. The page carries no data, so setData is empty.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solviren.R;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.ui.DecorViewHelper;
import com.solviren.kingmaster.baseui.ButtonStyler;

public class NotifyGuideView extends BasePage {
    public NotifyGuideView(Context context) {
        super(context);
    }

    @Override
    protected void setData(Object data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        View view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.notify_clean_guide_layout, null);
        Button closeButton = (Button) view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new GuideCloseListener(this));
        ((Button) view.findViewById(R.id.btn_open_pure_mode)).setOnClickListener(new GuideOpenPureModeListener(this));
        ButtonStyler.apply(closeButton);
        // Styles the hosting window's decor view, which needs getActivity() to be non-null when
        // the content view is built.
        DecorViewHelper.apply(getActivity().getWindow().getDecorView());
        return view;
    }
}
