/*
 * Sends a batch of features with their extra info through StatsSubmitManager for the
 * StaticsReporter service, returning the submit outcome.
 */
package com.solviren.kingmaster.network.report.scheduler;

import JceStruct.Feature.OtherInfo;

import com.solviren.common.network.statics.StaticsSendCallback;
import com.solviren.common.utils.CollectionUtils;

import java.util.List;

import lanlalin.module.network.shark.stats.StatsSubmitManager;

class StaticsSender implements StaticsSendCallback
{
    final StaticsReporter service;

    StaticsSender(StaticsReporter reporter)
    {
        service = reporter;
    }

    @Override
    public boolean send(List list, OtherInfo otherInfo)
    {
        // A null or empty batch returns false without a network call.
        if (CollectionUtils.isEmpty(list)) return false;
        return StatsSubmitManager.getInstance().submitFeatures(list, otherInfo);
    }
}
