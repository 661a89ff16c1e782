// Stand-in for the SDK's shark network layer (lanlalin.module.network.shark): the outcome of a
// report upload.
package lanlalin.module.network.shark.report;

public interface NetworkReportCallback {
    void onReportResult(boolean success);
}
