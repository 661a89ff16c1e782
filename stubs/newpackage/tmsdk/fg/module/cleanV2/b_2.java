// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import newpackage.com.tmsdk.common.TaskExecutor;
import newpackage.tmsdk.fg.module.cleanV2.scan.CleanScanTask;
import newpackage.tmsdk.fg.module.cleanV2.scan.DiskScanWorker;
import newpackage.tmsdk.fg.module.cleanV2.scan.ScanWorker;

/**
 * Clean manager: scans the external storage for junk and deletes the items chosen for cleaning.
 * One scan and one clean run at a time.
 */
public class b_2 {

    private ScanWorker worker;

    private volatile boolean cleanCancelled;

    /**
     * Scans the whole storage. whitePaths (may be null) are paths relative to the storage root,
     * such as "/dcim/camera", that are kept, with the folders leading to them, when empty. Returns
     * false when the scan could not be started.
     */
    public synchronized boolean b(h listener, Set whitePaths) {
        CleanScanTask task = new CleanScanTask(0, listener);
        task.setWhitePaths(whitePaths);
        return start(task);
    }

    /** Scans the data of one app. */
    public synchronized boolean a(String packageName, h listener) {
        CleanScanTask task = new CleanScanTask(0, listener);
        task.setTargetPkg(packageName);
        return start(task);
    }

    private boolean start(CleanScanTask task) {
        if (worker != null) {
            worker.cancel();
        }
        worker = new DiskScanWorker();
        return worker.start(task);
    }

    /** Cancels the running scan and clean. */
    public synchronized void a(int type) {
        cleanCancelled = true;
        if (worker != null) {
            worker.cancel();
            worker = null;
        }
    }

    /**
     * Deletes, on a worker thread, the files of every item of result whose check state is 1.
     * Returns false when there is nothing to work on.
     */
    public boolean a(CleanResultSet result, g listener) {
        if (result == null || listener == null) {
            return false;
        }
        cleanCancelled = false;
        TaskExecutor.getInstance().execute(new CleanRunnable(result.getAllItems(), listener), "clean");
        return true;
    }

    private class CleanRunnable implements Runnable {

        private final List items;

        private final g listener;

        CleanRunnable(List items, g listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.a();
            int done = 0;
            for (Iterator it = items.iterator(); it.hasNext(); ) {
                if (cleanCancelled) {
                    listener.b();
                    return;
                }
                CleanItem item = (CleanItem) it.next();
                done++;
                if (item.getCheckState() != 1 || item.getPaths() == null) {
                    continue;
                }
                for (Object path : item.getPaths()) {
                    delete(new File((String) path));
                    listener.a(done * 100 / items.size(), (String) path);
                }
            }
            listener.c();
        }
    }

    private static void delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
