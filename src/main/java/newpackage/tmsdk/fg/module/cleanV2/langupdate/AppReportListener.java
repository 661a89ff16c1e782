/*
 * Handles the remote reply to one batch of app package names. It merges the returned clean rules,
 * then either sends the next batch or settles appState before asking SdkCleanFlow to check
 * completion.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;

import newpackage.Protocol.MConfigUpdate.SCCleanSdk;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import com.solviren.masterlib.shark.service.stub.SharkProcCallbackStub;

class AppReportListener extends SharkProcCallbackStub {
    final SdkCleanFlow owner;
    
    AppReportListener(SdkCleanFlow flow) {
        owner = flow;
    }

    @Override
    public void onResult(Bundle args, int result, int ext) {
        if(0 == result) {
            SCCleanSdk respond = (SCCleanSdk)args.getSerializable("key_sc_trash_report_app");
            
            synchronized(this) {
                // In auto-clean mode the first successful reply that carries rules clears the
                // existing rules once, so later batches add to a fresh set.
                if(owner.autoClean && !owner.reported) {
                    if(respond != null && respond.vecClean != null && respond.vecClean.size() > 0) {
                        CleanConfig.getInstance().clearRules();
                    }
                    owner.reported = true;
                }
            }
            if(owner.applyCleanResult(respond)) {
                owner.appState = 3;
            }
            /* 只有当还剩有未完成的目录时，才轮询其他目录*/
            if(owner.appPaths.size() > 0) {
                // Returns without checkFinished, so the reply to the next batch decides
                // completion.
                owner.startAppClean();
                return;
            }
            
            if(owner.appSelected != null) {
                owner.appSelected.clear();
            }
            owner.appState = 3;
        } else {
            if(owner.appSelected != null) {
                owner.appSelected.clear();
            }
            // A failure after an earlier batch succeeded keeps the side complete.
            if(3 != owner.appState) {
                owner.appState = 2;
            }
        }
        owner.checkFinished();
    }
}
