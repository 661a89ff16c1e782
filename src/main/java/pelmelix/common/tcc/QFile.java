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
