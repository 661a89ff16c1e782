/*
 * Dialog that shows a memory guide: setup inflates the layout, fills the tip line from an HTML
 * string resource, creates a StatusLoader and wires the confirm and close buttons to listeners
 * that reach back into this dialog. The confirm listener reads the package-private helper field,
 * so setup must run before that button can be clicked. show reports a fixed action id each time
 * the dialog is shown.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solviren.common.uilib.template.BaseDialog;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.kingstudio.purify.R;

public class MemoryGuideDialog extends BaseDialog {
    StatusLoader helper;
    private GuideCounter callback;

    public MemoryGuideDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setup(GuideCounter callback) {
        this.callback = callback;

        // requestWindowFeature has to be called before setContentView, which setLayout calls on
        // the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setLayout(R.layout.super_booster_memory_guide_layout);

        findViewById(R.id.super_booster_memory_guide_content_layout);
        TextView lineIntro = (TextView) findViewById(R.id.super_booster_memory_guide_line_desc);
        TextView btnSure = (TextView) findViewById(R.id.finish_page_btn);
        btnSure.setText(R.string.memory_super_booster_guide_btn_text);
        btnSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        View btnClose = findViewById(R.id.super_booster_memory_close_btn);
        View btnBg = findViewById(R.id.super_booster_memory_guide_btn);
        btnBg.setBackgroundResource(R.color.transparent);

        lineIntro.setText(Html.fromHtml(this.getContext().getString(R.string.super_booster_guide_tip)));

        // Created here rather than in the constructor, so helper stays null until setup has run.
        helper = new StatusLoader(true);

        btnSure.setOnClickListener(new GuideConfirmClickListener(this));
        btnClose.setOnClickListener(new GuideCloseClickListener(this));
    }

    private void setLayout(int res) {
        setContentView(res);
    }

    @Override
    public void show() {
        super.show();
        FastReportManager.reportActionData(382167);
    }
}
