// Stand-in for the cloud SDK's statistics callback (no registry serves it).
package lanlalin.module.network.shark.stats;

public interface NetworkReportCallback {
    /** success is true when the server answered the upload. */
    void onResult(boolean success);
}
