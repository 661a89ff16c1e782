// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

/**
 * Listener of a junk scan.
 */
public interface h {

    /** The scan started. */
    void a();

    /** An item was found. */
    void a(CleanItem item);

    /** The scan was cancelled; result holds what was found until then. */
    void a(CleanResultSet result);

    /** The scan finished. */
    void b(CleanResultSet result);

    /** The scan failed with code. */
    void a(int code, CleanResultSet result);

    /** Progress: the path being scanned and the amount done. */
    void a(String path, int progress);
}
