/*
 * Keeps a reference to the owning SdkCleanFlow and adds no behaviour of its own.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.meri.service.ServiceCallback;

class AppLoadListener implements ServiceCallback {
    final SdkCleanFlow owner;
    
    AppLoadListener(SdkCleanFlow flow) {
        owner = flow;
    }
}
