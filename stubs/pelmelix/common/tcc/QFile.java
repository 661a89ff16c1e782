// Stand-in for the TMS SDK's deep-scan engine (native in the SDK; no registry serves it): walks the files under the storage root for real.
package pelmelix.common.tcc;

/**
 * One file that the deep-scan engine passed on its walk.
 */
public class QFile {

    public final String path;

    public final long size;

    public final long modifyTime;

    public QFile(String path, long size, long modifyTime) {
        this.path = path;
        this.size = size;
        this.modifyTime = modifyTime;
    }
}
