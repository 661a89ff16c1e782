/*
 * Statistics service started by ReportScheduler.reportAll; it supplies a StaticsSender, created
 * once per service instance, as the callback that submits features.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.common.network.statics.BaseStaticsService;
import com.solviren.common.network.statics.StaticsSendCallback;

public class StaticsReporter extends BaseStaticsService
{
    private StaticsSendCallback callback = new StaticsSender(this);

    @Override
    public StaticsSendCallback getSendCallback()
    {
        return callback;
    }
}
