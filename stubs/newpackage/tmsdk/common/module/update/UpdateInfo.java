// Stand-in for the TMS SDK's cloud file update record (not served by any registry).
package newpackage.tmsdk.common.module.update;

/**
 * One cloud file to fetch (id, name, url and the server's entry in data1) and how its download
 * went.
 */
public class UpdateInfo {
    public int mFileID;
    public String fileName;
    public int type;
    public String url;
    public Object data1;
    public int success;
    public int errorCode;
    public String errorMsg;
    public int downSize;
    public int fileSize;
    public int sdcardStatus;
    public byte downType;
    public byte downnetType;
    public String downNetName;
    public int rssi;
}
