/*
 * Runs one scan on an executor thread. It gets an engine from SdcardScannerFactory with the task
 * as callback and ends with code -1 if none comes back. Otherwise it lets the worker scan,
 * finishing with finishNormally when cancelled or stopScan otherwise, and an exception ends with
 * -4.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

import pelmelix.common.tcc.SdcardScannerFactory;

class ScanRunnable implements Runnable {

    final ScanWorker worker;

    final CleanScanTask task;

    ScanRunnable(ScanWorker worker, CleanScanTask task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // 初始化引擎，完成前置条件验证
            worker.engine = SdcardScannerFactory.a(task);

            if (worker.engine == null) {
                // 没有获取到扫描引擎实例
                worker.task.finishWithCode(-1);
                worker.release();
                return;
            }

            // 如果线程已经取消，向引擎提交取消事件
            if (worker.cancelled) {
                // A cancel() issued before the engine existed only set the flag, so it is repeated
                // now to reach the engine.
                worker.cancel();
            }

            // 通知观察者，扫描动作开始
            worker.task.notifyStart();

            // 执行扫描
            if (worker.runScan()) {
                // 扫描正常启动并结束
                if (worker.cancelled) {
                    // 扫描动作被停止
                    worker.task.finishNormally();
                } else {
                    // 正常扫描结束
                    worker.task.stopScan();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 返回扫描失败
            worker.task.finishWithCode(-4);
        }

        // 关闭扫描引擎
        if (worker.engine != null) {
            worker.engine.release();
        }
        worker.engine = null;
        worker.onDone();
        worker.release();
    }

}
