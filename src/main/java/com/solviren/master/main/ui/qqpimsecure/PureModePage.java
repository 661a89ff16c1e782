/*
 * Page for enabling pure mode. createContentView inflates a button, a status text and a loading
 * icon; the button's listener either starts the enable thread or requests root. setPureModeState
 * switches the button between its enabling and idle looks and keeps the pureModeOn flag, which
 * onBackPressed checks. One PureModeEnableTask per page performs the enable call.
 * createRootCheckCallback returns a PureModeTask.
 */
package com.solviren.master.main.ui.qqpimsecure;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.toolbox.processwall.ui.ProcWallSettingActivity;
import com.kingstudio.purify.R;

public class PureModePage extends BasePage {

    private View buttonLayout;
    private TextView statusText;
    private ImageView loadingIcon;
    private Animation loadingAnimation;
    /**
     * True from the moment enabling starts until PureModeDisableRunnable resets it after a
     * failure.
     */
    private boolean pureModeOn = false;
    /**
     * Created once with the page, so every start call reuses this same thread object.
     */
    private final ManagedThread enableTask = new PureModeEnableTask(this);

    public PureModePage(Context context) {
        super(context);
    }

    @Override
    protected void setData(Object data) {
    }

    @Override
    protected View createContentView() {
        // Inflated with a null root; the page returns this view to its base class.
        View viewContainer = LayoutInflater.from(getActivity()).inflate(R.layout.main_activity_for_qqpim_secure, null);
        buttonLayout = viewContainer.findViewById(R.id.btn_layout);
        statusText = (TextView) viewContainer.findViewById(R.id.tv_open_pure_mode);

        loadingIcon = (ImageView) viewContainer.findViewById(R.id.item_loading);
        // Loaded once and restarted on the loading icon each time the enabling state is shown.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_rotation_anim);

        buttonLayout.setOnClickListener(new PureModeClickListener(this));

        return viewContainer;
    }

    /**
     * Switches the button between its enabling and idle looks. Exceptions are swallowed, for
     * instance when this runs before createContentView has set the views.
     */
    void setPureModeState(boolean pureModeOn) {
        try {
            this.pureModeOn = pureModeOn;
            if (pureModeOn) {
                buttonLayout.setBackgroundResource(R.drawable.qqpim_btn_opening_bg);
                statusText.setText(R.string.qqpim_btn_pure_mode_opening);
                statusText.setTextColor(0xFF007FEA);
                loadingIcon.setVisibility(View.VISIBLE);
                // startAnimation and clearAnimation pair up, so switching back to idle stops the
                // rotation.
                loadingIcon.startAnimation(loadingAnimation);
            } else {
                buttonLayout.setBackgroundResource(R.drawable.common_btn_blue_selector);
                statusText.setText(R.string.qqpim_btn_open_pure_mode);
                statusText.setTextColor(getColor(R.color.qqpim_text_normal_color));
                loadingIcon.setVisibility(View.GONE);
                loadingIcon.clearAnimation();
            }
        } catch (Throwable th) {
            // ignore
        }
    }

    @Override
    protected TitleBarConfig createTitleBar() {
        String title = getString(R.string.proc_wall_title);
        return new PageTitleBar(getContext(), title);
    }

    @Override
    protected RootCheckCallback createRootCheckCallback() {
        // The page is passed twice, once as the owner and once as the BasePage for the superclass.
        return new PureModeTask(this, this);
    }

    /**
     * Always true; it is not marked as an override here.
     */
    public boolean isSpecialPage() {
        return true;
    }

    /**
     * After the base handling, it enters the enabling state and starts the thread, whatever value
     * code holds.
     */
    @Override
    public void onResult(int code) {
        super.onResult(code);
        setPureModeState(true);
        startEnableTask();
    }

    /**
     * Called from the click listener when root is present and from onResult.
     */
    final void startEnableTask() {
        enableTask.startThread();
    }

    final void openProcWallSetting() {
        Intent intent = new Intent(getContext(), ProcWallSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a settings activity already in the task, clearing
        // activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The settings page receives its title through the "setting_title" extra.
        intent.putExtra("setting_title", AppContext.getResources().getString(R.string.procwall_setting_page_title_qqpimsecure));
        getContext().startActivity(intent);
    }

    // 开启中状态时直接消费
    @Override
    protected boolean onBackPressed() {
        return pureModeOn ? true : super.onBackPressed();
    }
}
