/*
 * Sends one prepared app batch, paired with a fresh empty response, through
 * SdkCleanFlow.reportAppClean on whatever thread runs it.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.Protocol.MConfigUpdate.CSCleanSdk;
import newpackage.Protocol.MConfigUpdate.SCCleanSdk;

class SdkCleanTask implements Runnable {
    final CSCleanSdk request;
    final SdkCleanFlow owner;
    
    SdkCleanTask(SdkCleanFlow flow, CSCleanSdk req) {
        owner = flow;
        request = req;
    }
    
    @Override
    public void run() {
        owner.reportAppClean(request, new SCCleanSdk());
    }
    
}
