// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.module.cleanV2;

/**
 * Listener of a clean run.
 */
public interface g {

    /** Cleaning started. */
    void a();

    /** progress percent done, path the path just deleted. */
    void a(int progress, String path);

    /** Cleaning was cancelled. */
    void b();

    /** Cleaning finished. */
    void c();
}
