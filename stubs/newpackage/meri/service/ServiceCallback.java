// Stand-in for the TMS SDK's service callback marker (not served by any registry).
package newpackage.meri.service;

/**
 * Marker for listeners of an SDK service; its users declare no methods on it.
 */
public interface ServiceCallback {
}
