/*
 * Turns the config service's reply into an update to download or into a status code. On success,
 * each non-null server entry is wrapped as an UpdateInfo and the list is stored on the manager.
 * The first entry whose id equals the data source's key goes to handleUpdateInfo. If no entry
 * matches, -207 is reported, the same code as for an empty list.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import newpackage.Protocol.MConfigUpdate.ServerConfInfo;
import newpackage.tmsdk.common.module.update.UpdateInfo;

class ConfInfoCallback extends com.solviren.masterlib.shark.service.stub.SharkProcCallbackStub {
    final CleanUpdateManager manager;

    ConfInfoCallback(CleanUpdateManager cleanUpdateManager) {
        this.manager = cleanUpdateManager;
    }

    @Override
    public void onResult(Bundle bundle, int res1, int res2) {
        SCConfInfo resp = (SCConfInfo) bundle.getSerializable("key_sc_trash");
        if (resp == null) {
            manager.notifyResult(-205);
        } else if ((resp == null) || (resp.vecConfInfo == null)) {
            manager.notifyResult(-205);
        } else if (resp.vecConfInfo.size() <= 0) {
            manager.notifyResult(-207);
        } else if (res1 == 0) {
            ArrayList updates = new ArrayList();
            Iterator iterator = resp.vecConfInfo.iterator();

            while (iterator.hasNext()) {
                ServerConfInfo info = (ServerConfInfo) iterator.next();
                if (info != null) {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.fileName = (info.fileId + ".datc");
                    updateInfo.mFileID = (info.fileId);
                    updateInfo.type = 0;
                    updateInfo.url = (info.url);
                    // The raw server entry is kept in data1 next to the derived fields.
                    updateInfo.data1 = info;
                    updates.add(updateInfo);
                }
            }

            // If every entry was null, updateList keeps whatever an earlier reply stored, and the
            // search below runs over that list.
            if (updates.size() > 0) {

                manager.updateList = updates;
            }
            if (manager.updateList.size() > 0) {

                iterator = manager.updateList.iterator();
                while (iterator.hasNext()) {
                    UpdateInfo info = (UpdateInfo) iterator.next();
                    String fileId = Integer.toString(info.mFileID);
                    // The key is trimmed and compared with the id in decimal text, so a key of "
                    // 40 " matches id 40.
                    if (manager.langDataSource.getFileKey().trim().equals(fileId)) {
                        manager.handleUpdateInfo(info);
                        // Returning here skips the -207 report below.
                        return;
                    }
                }
            }
            manager.notifyResult(-207);
        } else if ((res1 % 20 == -4)) {
            manager.notifyResult(-206);
        } else {
            manager.notifyResult(-999);
        }
    }
}
