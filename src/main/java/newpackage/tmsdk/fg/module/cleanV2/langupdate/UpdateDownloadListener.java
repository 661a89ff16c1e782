/*
 * Copies the transfer figures from a download result bundle into the UpdateInfo that
 * handleUpdateInfo later reports. The report then carries the error code, sizes, storage status
 * and download type.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;

import newpackage.tmsdk.common.module.update.UpdateInfo;
import newpackage.tmsdk.common.codec.ResponseListener;

class UpdateDownloadListener implements ResponseListener {
    final CleanUpdateManager manager;
    final UpdateInfo updateInfo;

    UpdateDownloadListener(CleanUpdateManager cleanUpdateManager, UpdateInfo updateInfo) {
        this.manager = cleanUpdateManager;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onSuccess(Bundle bundle) {

        // Missing keys read as 0 or null and overwrite earlier values.
        this.updateInfo.errorCode = (bundle.getInt("key_errcode"));
        this.updateInfo.errorMsg = (bundle.getString("key_errorMsg"));
        this.updateInfo.downSize = (bundle.getInt("key_downSize"));
        this.updateInfo.fileSize = (bundle.getInt("key_total"));
        this.updateInfo.sdcardStatus = (bundle.getInt("key_sdcardstatus"));
        this.updateInfo.downType = (bundle.getByte("key_downType"));
    }

    @Override
    public void onFailure(Bundle bundle) {

    }
}
