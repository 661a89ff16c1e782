/*
 * Runs the battery check and repair screen: a 90-cell grid, a title, a progress bar, an action
 * button and a banner of text cards. initView wires the views and listeners and shares
 * lowCellIndexes and inactiveCellIndexes with the grid. The grid's runtime state steers the
 * screen: RepairButtonListener starts the check or the repair from it, and RepairProgressListener
 * turns progress into button text and dialogs. Back and close presses ask before leaving while a
 * run is active. onResume and onPause resume and pause the grid so that its counters account for
 * the time away.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryRepairPage extends BasePage
{

    public BatteryRepairPage(Context context)
    {
        super(context);
        // Ten subtitle resources; initView builds one banner card for each entry.
        subtitleResIds = (new int[] {
            R.string.battery_card_subtitle0, R.string.battery_card_subtitle1, R.string.battery_card_subtitle2,
            R.string.battery_card_subtitle3, R.string.battery_card_subtitle4, R.string.battery_card_subtitle5,
            R.string.battery_card_subtitle6, R.string.battery_card_subtitle7, R.string.battery_card_subtitle8,
            R.string.battery_card_subtitle9
        });
        lowCellIndexes = new ArrayList();
        inactiveCellIndexes = new ArrayList();
        // One listener instance is made here and handed to the grid in initView.
        progressListener = new RepairProgressListener(this);
    }

    protected View createContentView()
    {
        return getLayoutInflater().inflate(R.layout.battery_repair, null);
    }

    public TitleBarConfig createTitleBar()
    {
        // Kept in a field because initView later sets its back listener, so createTitleBar must
        // run before initView.
        titleBar = new RepairTemplateDialog(getContext(), AppContextHolder.getResources().getString(R.string.battery_tool_bar));
        return titleBar;
    }

    protected void initView()
    {
        super.initView();
        List removeTitles = new ArrayList();
        List removeSubtitle = new ArrayList();
        // Every card gets the same title string; only the subtitles differ.
        for(int i = 0; i < subtitleResIds.length; i++)
        {
            removeTitles.add(AppContext.getResources().getString(R.string.battery_card_title));
            removeSubtitle.add(AppContext.getResources().getString(subtitleResIds[i]));
        }

        // Shuffling only the subtitles changes the card order without breaking any pairing, since
        // all titles are equal.
        Collections.shuffle(removeSubtitle);
        // The two lists made in the constructor are passed by reference, and the grid and
        // RepairButtonListener later read these same objects.
        BatteryUtils.selectSampleIndices(CELL_NUM, inactiveCellIndexes, lowCellIndexes);
        View view = getContentView();
        cellLayout = (CellLayout)view.findViewById(R.id.cell_layout);
        // The same CELL_NUM sizes both the sample selection and the grid.
        cellLayout.setCellCount(CELL_NUM);
        cellLayout.setCellStates(lowCellIndexes, inactiveCellIndexes);
        cellLayout.setOnProgressListener(progressListener);
        titleText = (TextView)view.findViewById(R.id.map_title);
        completeIcon = (ImageView)view.findViewById(R.id.complete);
        descText = (TextView)view.findViewById(R.id.map_dec);
        picLayout = (LinearLayout)view.findViewById(R.id.pic_layout);
        banner = (Banner)view.findViewById(R.id.banner);
        banner.setData(removeTitles, removeSubtitle);
        banner.setOnBannerClickListener(new BannerClickListener(this));
        progressBar = (ProgressBar)view.findViewById(R.id.progress);
        actionButton = (Button)view.findViewById(R.id.btn);
        actionButton.setOnClickListener(new RepairButtonListener(this));
        titleBar.setBackClickListener(new CloseButtonListener(this));
    }

    final void startRepair()
    {
        cellLayout.startRepair();
        // From now on the button shows a percentage, which RepairProgressListener rewrites as
        // progress arrives.
        actionButton.setText("0 %");
        titleText.setText(R.string.battery_title_repairing);
        FastReportManager.reportActionData(382150);
    }

    protected void onLoadData(Object data)
    {
    }

    protected boolean onBackPressed()
    {
        boolean handled;
        // State 0 is before the first check and state 4 is after completion. In any other state
        // back is consumed and the leave dialog asks first; CloseButtonListener uses the same
        // test.
        if(cellLayout != null && cellLayout.getRuntimeState() != 0 && cellLayout.getRuntimeState() != 4)
        {
            showLeaveDialog();
            handled = true;
        } else
        {
            handled = super.onBackPressed();
        }
        return handled;
    }

    protected void onResume()
    {
        super.onResume();
        // Null until initView has run. advance catches the grid up for the time since the pause
        // and reposts its task.
        if(cellLayout != null)
            cellLayout.advance();
    }

    protected void onPause()
    {
        super.onPause();
        // Stops the grid's pending tasks and records when the pause began.
        if(cellLayout != null)
            cellLayout.pause();
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch(msg.what)
        {
            default:
                break;
        }
    }

    final void showLeaveDialog()
    {
        Context ctx = getContext();
        // The dialog is shown before its fields are set, and it cannot be closed by touching
        // outside, so the user must pick a button. The left button only dismisses it; the right
        // one goes to FinishDialogListener.
        CommonDialog dialog = new CommonDialog(ctx);
        dialog.show();
        dialog.setIcon(AppContext.getResources().getDrawable(R.drawable.prompt_common_popwindow));
        dialog.setMessage(R.string.battery_leave_notice);
        dialog.setTitle(R.string.unroot_open_device_title);
        dialog.setLeftButtonText(R.string.battery_leave_cancel);
        dialog.setRightButtonText(R.string.battery_leave_yes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonListener(new LeaveDialogButtonListener(this, dialog));
        dialog.setRightButtonListener(new FinishDialogListener(this, dialog));
    }

    final void showSummaryDialog()
    {
        // TrackClickListener handles the left button and RecheckClickListener the right; a
        // statistics event is reported each time the summary appears.
        CheckDoneDialog dialog = new CheckDoneDialog(this, getContext());
        dialog.setTitle(R.string.summery);
        dialog.setLeftButtonListener(new TrackClickListener(this));
        dialog.setRightButtonListener(new RecheckClickListener(this));
        dialog.show();
        // The buttons exist once the dialog is shown: the left one only closes, the right repairs.
        dialog.setLeftButtonText(android.R.string.cancel);
        dialog.setRightButtonText(R.string.battery_repair);
        FastReportManager.reportActionData(382187);
    }

    final void showDoneAnimation()
    {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the grid and pictures keep their space
        // while the completion icon and text appear.
        cellLayout.setVisibility(4);
        picLayout.setVisibility(4);
        completeIcon.setVisibility(0);
        descText.setVisibility(0);
        // Grows the icon from nothing to full size around its own centre (pivot type 1 is relative
        // to self, 0.5 on each axis) over 500 ms.
        ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);
        completeIcon.startAnimation(animation);
    }

    /**
     * Number of cells in the grid; with 10 columns this makes 9 rows.
     */
    private final int CELL_NUM = 90;
    Button actionButton;
    private ImageView completeIcon;
    TextView descText;
    ProgressBar progressBar;
    private int subtitleResIds[];
    CellLayout cellLayout;
    private Banner banner;
    private LinearLayout picLayout;
    /**
     * Shared with the grid; RepairButtonListener reports an extra event when this list or
     * inactiveCellIndexes is non-empty.
     */
    List lowCellIndexes;
    List inactiveCellIndexes;
    TextView titleText;
    private ProgressListener progressListener;
    private RepairTemplateDialog titleBar;


}
