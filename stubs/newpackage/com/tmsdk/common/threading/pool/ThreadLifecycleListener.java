// Stand-in for the TMS SDK's thread lifecycle listener (not served by any registry).
package newpackage.com.tmsdk.common.threading.pool;

/**
 * Told when an SDK thread is started, begins running and ends; extra may be null.
 */
public interface ThreadLifecycleListener {
    void onStart(Thread thread, Object extra);

    void onRunBegin(Thread thread, Object extra);

    void onRunEnd(Thread thread, Object extra);
}
