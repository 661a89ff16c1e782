/*
 * Thread that asks the pure mode service to enable pure mode and acts on the outcome. Any result
 * code other than 0 counts as failure: the page state is reset and the failure activity opens. On
 * success, it reports and logs, opens the proc wall settings, finishes the activity and shows a
 * toast.
 */
package com.solviren.master.main.ui.qqpimsecure;

import android.content.Intent;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.master.main.ui.KmOpenEngineFailureActivity;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogger;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class PureModeEnableTask extends ManagedThread {
    final PureModePage owner;

    PureModeEnableTask(PureModePage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 调用引擎去开启进程墙
        boolean enableSuccess = FuncServiceLocator.getPureModeService().openPureMode(true).resultCode == 0;

        // 开启失败, 跳到失败页面
        if (! enableSuccess) {
            // The reset goes through BackgroundRunner as a PureModeDisableRunnable instead of
            // calling setPureModeState from this thread.
            BackgroundRunner.post(new PureModeDisableRunnable(this));
            Intent intent = new Intent();
            intent.setClass(owner.getContext(), KmOpenEngineFailureActivity.class);
            // Request code 1001 identifies this launch when the result comes back to the page's
            // activity.
            owner.getActivity().startActivityForResult(intent, 1001);
            return;
        }

        // 上报开启成功
        StatsReporter.report(180152);

        // 记录开启进程墙
        ProcWallLogger.log(3, null);

        // The settings are opened before the page's activity finishes. The success toast comes
        // last.
        owner.openProcWallSetting();

        owner.getActivity().finish();

        // 提示开启成功了
        ToastUtil.show(R.string.qqpim_toast_open_pure_mode_success);
    }
}
