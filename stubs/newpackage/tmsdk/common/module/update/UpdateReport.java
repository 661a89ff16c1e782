// Stand-in for the TMS SDK's update-report struct (JCE; no registry serves it).
package newpackage.tmsdk.common.module.update;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How the download of one cloud file went, as UpdateManager reports it.
 */
public final class UpdateReport extends JceStruct {

    public int fileId = 0;
    public int success = 0;
    public int errorCode = 0;
    public String errorMsg = "";
    public int downSize = 0;
    public int fileSize = 0;
    public byte downNetType = 0;
    public String downNetName = "";
    public int rssi = 0;
    public int sdcardStatus = 0;
    public byte downType = 0;

    @Override
    public JceStruct newInit() {
        return new UpdateReport();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fileId, 0);
        os.write(success, 1);
        os.write(errorCode, 2);
        if (errorMsg != null) {
            os.write(errorMsg, 3);
        }
        os.write(downSize, 4);
        os.write(fileSize, 5);
        os.write(downNetType, 6);
        if (downNetName != null) {
            os.write(downNetName, 7);
        }
        os.write(rssi, 8);
        os.write(sdcardStatus, 9);
        os.write(downType, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fileId = is.read(fileId, 0, true);
        success = is.read(success, 1, false);
        errorCode = is.read(errorCode, 2, false);
        errorMsg = is.read(errorMsg, 3, false);
        downSize = is.read(downSize, 4, false);
        fileSize = is.read(fileSize, 5, false);
        downNetType = is.read(downNetType, 6, false);
        downNetName = is.read(downNetName, 7, false);
        rssi = is.read(rssi, 8, false);
        sdcardStatus = is.read(sdcardStatus, 9, false);
        downType = is.read(downType, 10, false);
    }
}
