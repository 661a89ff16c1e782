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
    public void onResult(Bundle localBundle, int res1, int res2) {
        SCConfInfo localSCConfInfo = (SCConfInfo) localBundle.getSerializable("key_sc_trash");
        if (localSCConfInfo == null) {
            // A missing response or a missing list gives -205. An empty list gives -207. These
            // checks come before res1, so an empty list reports -207 whatever the result code is.
            manager.notifyResult(-205);
        } else if ((localSCConfInfo == null) || (localSCConfInfo.vecConfInfo == null)) {
            manager.notifyResult(-205);
        } else if (localSCConfInfo.vecConfInfo.size() <= 0) {
            manager.notifyResult(-207);
        } else if (res1 == 0) {
            ArrayList localArrayList = new ArrayList();
            ArrayList localVector = localSCConfInfo.vecConfInfo;
            Iterator localIterator = localVector.iterator();

            while (localIterator.hasNext()) {
                ServerConfInfo info = (ServerConfInfo) localIterator.next();
                if (info != null) {
                    UpdateInfo firstUpdateInfo = new UpdateInfo();
                    // The file name is the file id plus ".datc"; for example, id 123 gives
                    // "123.datc".
                    firstUpdateInfo.fileName = (info.fileId + ".datc");
                    firstUpdateInfo.mFileID = (info.fileId);
                    firstUpdateInfo.type = 0;
                    firstUpdateInfo.url = (info.url);
                    firstUpdateInfo.data1 = info;
                    localArrayList.add(firstUpdateInfo);
                }
            }

            if (localArrayList.size() > 0) {

                // The previous updateList is kept unless this reply yields at least one non-null
                // entry.
                manager.updateList = localArrayList;
            }
            if (manager.updateList.size() > 0) {

                localIterator = manager.updateList.iterator();
                while (localIterator.hasNext()) {
                    UpdateInfo info = (UpdateInfo) localIterator.next();
                    String fileId = Integer.toString(info.mFileID);
                    // Only the entry whose id equals the trimmed file key of the data source is
                    // handled, at most one per reply. If none matches, the result is -207.
                    if (manager.langDataSource.getFileKey().trim().equals(fileId)) {
                        manager.handleUpdateInfo(info);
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
