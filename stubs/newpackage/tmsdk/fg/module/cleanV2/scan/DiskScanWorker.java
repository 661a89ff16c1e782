// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2.scan;

import java.util.Iterator;
import java.util.Map;

import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;
import newpackage.tmsdk.fg.module.cleanV2.rule.RuleSource;

/**
 * Runs the task's rules through the deep-scan engine: the key rules and every rule group for a
 * whole-storage scan, only the groups of the target app when the task has one.
 */
public class DiskScanWorker extends ScanWorker {

    public DiskScanWorker() {
        super(null);
    }

    /**
     * Reports -3 and returns false when the rules cannot be loaded.
     */
    @Override
    protected boolean runScan() {
        if (!task.isRunning()) {
            task.finishWithCode(-3);
            return false;
        }
        RuleSource source = task.getScanner();
        if (task.getTargetPkg() != null) {
            Map found = source.groupsContaining(task.getTargetPkg());
            return engine.scan(null, found == null ? new String[0] : (String[]) found.keySet().toArray(new String[0]));
        }
        StringBuilder keys = new StringBuilder();
        for (Iterator it = source.getChildren().iterator(); it.hasNext(); ) {
            CleanKey.appendTo(keys, (CleanKey) it.next());
            keys.append(';');
        }
        return engine.scan(keys.toString(), source.getGroupNames());
    }
}
