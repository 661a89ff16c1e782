package com.solviren.common.network.statics;

import JceStruct.Feature.OtherInfo;

import java.util.List;

/**
 * Sends statistics features to the server; true when they were taken.
 */
public interface StaticsSendCallback {
    boolean send(List features, OtherInfo otherInfo);
}
