/*
 * Returns a cz built from an adapt point, model IDs, network flags and a JCE request struct.
 */
package net.melsatia;

import com.qq.taf.jce.JceStruct;

import pelmelix.common.module.sdknetpool.sharknetwork.cz;

public interface RequestFactory {
    cz createRequest(int adaptPoint, long modelIds, int netFlags, JceStruct reqMsg);
}
