/*
 * Base for a scan job: start() requires a task with a listener, then submits a ScanRunnable that
 * calls runScan(), onDone() and finally release(), which releases the task. engine and cancelled
 * are volatile, so a cancel() from another thread sees the engine the runnable stored.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

import newpackage.com.tmsdk.common.TaskExecutor;

import pelmelix.common.tcc.DeepCleanEngine;

/**
 * 封装SDCard扫描工作的一般处理流程
 *
 */
public abstract class ScanWorker {

    volatile DeepCleanEngine engine;

    /** 进度监听器 **/
    ProgressListener controller;

    /** 是否已经停止 */
    volatile boolean cancelled = false;

    public ScanWorker(ProgressListener controller) {
        this.controller = controller;
    }

    public void cancel() {
        cancelled = true;
        // Copying engine to a local keeps the null check and the call on the same instance.
        DeepCleanEngine e = engine;
        if (e != null) {
            e.cancel();
        }
    }

    public void cancelEngine() {
        DeepCleanEngine e = engine;
        if (e != null) {
            e.cancel();
        }
    }

    /**
     * 扫描真实动作，子类实现真正的扫描调用
     *
     * @return true/扫描正常启动, false/扫描尚未启动直接结束
     */
    protected abstract boolean runScan();

    /**
     * 扫描结束时的处理，子类需要善后时覆盖。
     */
    protected void onDone() {
    }


    CleanScanTask task;

    /**
     * 开始扫描
     *
     * @param scanTask
     * @return true/扫描任务已提交, false/参数有误未提交
     */
    public boolean start(CleanScanTask scanTask) {
        // task is stored before the check, so a false return still leaves it set.
        task = scanTask;

        if (this.task == null || task.getListener() == null) {
            //参数有误
            return false;
        }

        TaskExecutor.getInstance().execute(new ScanRunnable(this, task), null);

        return true;
    }


    final void release() {
        task.release();
        task = null;
    }
}
