/*
 * Handles the remote reply to one batch of external storage directories. It merges the returned
 * clean rules, then either sends the next batch or settles menuState before asking SdkCleanFlow to
 * check completion.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;

import newpackage.Protocol.MConfigUpdate.SCCleanSdk;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import com.solviren.masterlib.shark.service.stub.SharkProcCallbackStub;

class MenuReportListener extends SharkProcCallbackStub {
    final SdkCleanFlow owner;
    
    MenuReportListener(SdkCleanFlow flow) {
        owner = flow;
    }

    @Override
    public void onResult(Bundle args, int result, int ext) {
        // The count of remaining paths is read on entry, before any state changes, and decides
        // whether another batch is sent.
        int paths = owner.menuPaths.size();
        if(0 == result) {
            SCCleanSdk respond = (SCCleanSdk)args.getSerializable("key_sc_trash_report_menu");
            
            synchronized(this) {
                // In auto-clean mode the first successful reply that carries rules empties the
                // existing rules once, so later batches add to a fresh set.
                if(owner.autoClean && !owner.reported) {
                    if(respond != null && respond.vecClean != null && respond.vecClean.size() > 0) {
                        CleanConfig.getInstance().clearRules();
                    }
                    owner.reported = true;
                }
            }
            if(owner.applyCleanResult(respond)) {
                owner.menuState = 3;
            }

            /* 只有当还剩有未完成的目录时，才轮询其他目录*/
            if(paths > 0) {
                owner.startMenuClean();
                return;
            }

            if(owner.menuSelected != null) {
                owner.menuSelected.clear();
            }
            owner.menuState = 3;
        } else {
            if(owner.menuSelected != null) {
                owner.menuSelected.clear();
            }
            // A failure after an earlier batch succeeded keeps the side complete.
            if(3 != owner.menuState) {
                owner.menuState = 2;
            }
        }
        owner.checkFinished();
    }
}
