// Stand-in for the TMS SDK's update manager (not served by any registry); its reports go through
// the NetworkRequester stand-in, so nothing leaves the machine.
package newpackage.tmsdk.common.module.update;

import lanlalin.module.network.shark.request.NetworkRequester;

public final class UpdateManager {
    public static final int CMD_UPDATE_REPORT = 14;

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Tells the cloud how the download of a file went.
     */
    public void report(UpdateInfo info) {
        UpdateReport report = new UpdateReport();
        report.fileId = info.mFileID;
        report.success = info.success;
        report.errorCode = info.errorCode;
        report.errorMsg = info.errorMsg;
        report.downSize = info.downSize;
        report.fileSize = info.fileSize;
        report.downNetType = info.downnetType;
        report.downNetName = info.downNetName;
        report.rssi = info.rssi;
        report.sdcardStatus = info.sdcardStatus;
        report.downType = info.downType;
        NetworkRequester.getInstance().request(CMD_UPDATE_REPORT, report, null, null);
    }
}
