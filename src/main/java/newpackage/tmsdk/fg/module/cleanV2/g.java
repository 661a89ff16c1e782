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
