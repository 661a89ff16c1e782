/*
 * Variant of RequestFactory that builds a cz from already encoded bytes instead of a JCE struct.
 */
package net.melsatia;

import pelmelix.common.module.sdknetpool.sharknetwork.cz;

public interface RawRequestFactory extends RequestFactory {
    cz createRawRequest(int adaptPoint, long modelIds, int netFlags, byte[] reqMsg);
}
