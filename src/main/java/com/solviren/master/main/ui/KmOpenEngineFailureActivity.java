package com.solviren.master.main.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.kingstudio.purify.R;

/**
 * Shown when the engine could not open pure mode (the process wall): says so; back returns to
 * the pure-mode page, which started it for a result.
 */
public class KmOpenEngineFailureActivity extends BaseActivity {

    @Override
    public BasePage createPage() {
        return new FailurePage(this);
    }

    static class FailurePage extends BasePage {
        FailurePage(Context context) {
            super(context, context.getString(R.string.app_name));
        }

        @Override
        protected View createContentView() {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(R.string.open_proc_wall_failure);
            return text;
        }
    }
}
