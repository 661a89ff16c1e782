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
    public void onSuccess(Bundle paramBundle) {

        int i = paramBundle.getInt("key_errcode");
        this.updateInfo.errorCode = (i);
        this.updateInfo.errorMsg = (paramBundle.getString("key_errorMsg"));
        this.updateInfo.downSize = (paramBundle.getInt("key_downSize"));
        this.updateInfo.fileSize = (paramBundle.getInt("key_total"));
        this.updateInfo.sdcardStatus = (paramBundle.getInt("key_sdcardstatus"));
        this.updateInfo.downType = (paramBundle.getByte("key_downType"));
    }

    @Override
    public void onFailure(Bundle paramBundle) {

    }
}
