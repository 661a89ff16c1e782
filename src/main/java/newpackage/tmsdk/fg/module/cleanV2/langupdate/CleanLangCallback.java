/*
 * Receives the service's reply to a language request and turns it into one status code for the
 * manager's listener. Only a non-empty list with res1 of zero passes the reply itself to
 * onLangLoaded.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;

import newpackage.Protocol.MClean.SCCleanLang;

class CleanLangCallback extends com.solviren.masterlib.shark.service.stub.SharkProcCallbackStub {
    final CleanUpdateManager manager;

    CleanLangCallback(CleanUpdateManager cleanUpdateManager) {
        this.manager = cleanUpdateManager;
    }

    @Override
    public void onResult(Bundle bundle, int res1, int res2) {
        // Read back under the same key the manager used when it packed the empty response object.
        SCCleanLang resp = (SCCleanLang) bundle.getSerializable("key_sc_trash_get_lan");
        if (resp == null) {
            manager.listener.onLangLoaded(-205, null);
        } else if ((resp == null) || (resp.vecLang == null)) {
            manager.listener.onLangLoaded(-205, null);
        } else if (resp.vecLang.size() <= 0) {
            manager.listener.onLangLoaded(-207, null);
        } else if (res1 == 0) {
            manager.listener.onLangLoaded(0, resp);
        } else if (res1 % 20 == -4) {
            manager.listener.onLangLoaded(-206, null);
        } else {
            manager.listener.onLangLoaded(-999, null);
        }
    }
}
