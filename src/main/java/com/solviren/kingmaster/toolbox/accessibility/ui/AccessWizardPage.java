/*
 * Hosts the accessibility setup wizard screen and turns a tap on its open button into the enabling
 * flow. onClick starts the AccessTaskHelper and the open thread. That thread installs a result
 * callback on AccessibilityController, and outcomes return as handler messages. Message 4 stops
 * the helper, posts 2 and starts the report thread; message 2 stores the enabled state, optionally
 * launches the main activity and finishes the screen. onResume starts the check thread unless the
 * running flag is set, then clears the flag and stops the helper. The worker classes keep this
 * page as owner and share its running flag and loadingDialog field.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessTaskHelper;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindow;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.network.statics.StatsReporter;

import java.util.concurrent.atomic.AtomicBoolean;

public class AccessWizardPage extends BasePage implements View.OnClickListener
{

    /**
     * Read from the launching intent in initView. NotifyEnableTask reads it to decide whether to
     * open the notification cleaning settings after a success.
     */
    boolean openNotifySetting = false;

    private TextView titleView;
    private TextView descView;

    /*** 由外部传进来，标识是否跳转到主界面 */
    private boolean returnToMain;
    /**
     * Set by OpenAccessibilityTask and OpenAccessibilityCallback. onResume reads it to skip one
     * status check and then clears it.
     */
    AtomicBoolean running = new AtomicBoolean(false);

    private ManagedThread reportThread = new ReportStatsTask(this);

    private ManagedThread openThread = new OpenAccessibilityTask(this);

    private ManagedThread checkThread = new CheckAccessibilityTask(this);

    private AccessTaskHelper accessTask;

    /**
     * Stays null until ShowLoadingTask first builds it; HideLoadingTask dismisses it.
     */
    FloatWindow loadingDialog;

    public AccessWizardPage(Context context)
    {
        super(context);
    }

    @Override
    protected View createContentView()
    {
        // Defaults to true, so an intent without the extra still returns to the main activity on
        // success.
        returnToMain = getActivity().getIntent().getBooleanExtra("backToMainActivity", true);
        View view = getLayoutInflater().inflate(R.layout.accessibility_wizard_action_page, null);

        view.findViewById(R.id.open_button).setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.wizard_tips_tv);
        descView = (TextView) view.findViewById(R.id.wizard_tips_tv2);

        // The animator is optional: if binding throws, the open button still works because its
        // click listener was set above.
        try
        {
            AccessWizardAnimator animationHelper = new AccessWizardAnimator();
            animationHelper.bindViews(view);
            animationHelper.setOpenClickListener(this);

        }
        catch (Throwable th)
        {

        }

        return view;
    }

    @Override
    protected void initView()
    {
        super.initView();
        Intent intent = getIntent();
        // A null intent counts as false, so the notification settings screen is not opened.
        openNotifySetting = intent != null && intent.getBooleanExtra("OPEN_NOTIFY_SETTING", false);
        // The texts are chosen from stored state, with Access6 taking precedence over Access1.
        // With neither set, the layout's own texts stay and only a report is sent. Every event id
        // here is picked by PackageFlags.isMainPackage.
        if (AccessSettings.isAccess6Enabled(getContext()))
        {
            titleView.setText(getString(R.string.accessibility_wizard_page_desc_root_lost1));
            descView.setText(getString(R.string.accessibility_wizard_page_desc_root_lost2));
        }
        else if (AccessSettings.isAccess1Enabled(getContext()))
        {
            titleView.setText(getString(R.string.accessibility_wizard_page_desc_invalid1));
            descView.setText(getString(R.string.accessibility_wizard_page_desc_invalid2));
            StatsReporter.report(PackageFlags.isMainPackage ? 180352 : 382023);
        }
        else
        {
            FastReportManager.reportActionData(PackageFlags.isMainPackage ? 180351 : 382022);
        }
    }

    @Override
    protected void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 1:
                startAccessTask();
                break;
            case 2:
                // Stores the success and its timestamp before leaving the screen.
                AccessSettings.setAccess1Enabled(getContext(), true);
                AccessSettings.setAccess18Time(getContext(), System.currentTimeMillis());
                if (returnToMain)
                {
                    Intent mainIntent = new Intent();
                    mainIntent.putExtra("action_type", getIntent().getIntExtra("action_type", 1));
                    mainIntent.setClassName(getContext(), "com.solviren.master.main.ui.KmMainActivity");
                    // This flag is needed because the activity is started from the application
                    // context rather than from an activity.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    KApplication.getInstance().startActivity(mainIntent);
                }

                // The wizard finishes whether or not the main activity was launched.
                getActivity().finish();
                break;
            case 4:
                if (accessTask != null)
                {
                    accessTask.stop();
                }
                // After stopping the helper, this case hands off to case 2 through the handler and
                // starts the stats report thread.
                getHandler().sendEmptyMessage(2);
                reportThread.startThread();
                break;
            case 5:
                stopAccessTask();
                break;
        }
    }

    @Override
    protected void setData(Object data)
    {
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.open_button)
        {
            startAccessTask();
            openThread.startThread(true);
        }
    }

    public static boolean isJellyBeanMr2OrLater()
    {
        return SystemVersion.getSdkVersion() >= 18;
    }

    final void showLoadingDialog()
    {
        // The window is created and shown inside ShowLoadingTask, which is posted through
        // BackgroundRunner.
        BackgroundRunner.post(new ShowLoadingTask(this));
    }

    final void hideLoadingDialogDelayed()
    {
        // The 500 ms delay keeps the loading window up briefly after the result arrives.
        BackgroundRunner.postDelayed(new HideLoadingTask(this), 500);
    }

    final void startNotifyEnableTask()
    {

        // The task's start and result hooks show the loading window, report the outcome and post
        // message 4 back to this page.
        FastReportManager.reportActionData(PackageFlags.isMainPackage ? 180310 : 382045);
        NotifyEnableTask task = new NotifyEnableTask(this, AccessCustomSingleTask.TaskType.TYPE_NOTIFICATION_ENABLE);

        task.execute(null);

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // re-check the service unless the open task has just been started
        if (!running.get())
        {
            checkThread.startThread();
        }
        // Cleared right after the check, so only the first resume after the open task skips it.
        if (running.get())
            running.set(false);
        // The helper is stopped on every resume.
        stopAccessTask();
    }

    private void startAccessTask()
    {
        // The helper is created once and reused; each tap calls start on it again.
        if (accessTask == null)
        {
            accessTask = new AccessTaskHelper(getContext());
        }
        accessTask.start(null);
    }

    private void stopAccessTask()
    {
        if (accessTask != null)
        {
            accessTask.stop();
        }
    }

    /**
     * The extra written here is read back in createContentView under the same key.
     */
    public static Intent createIntent(Context context, boolean returnToMain)
    {
        Intent intent = new Intent(context, AccessWizardActivity.class);
        intent.putExtra("backToMainActivity", returnToMain);

        return intent;
    }
}
