/*
 * Runnable posted to the main looper that passes the loaded campaign list to the loader's listener
 * through onLoaded.
 */
package com.zalvovik.ad.campaign;

import java.util.List;

/**
 * 包装onload接口的异步任务
 **/
class DeliverTask implements Runnable {
    final CampaignLoader loader;
    final List campaigns;

    DeliverTask(CampaignLoader loader, List campaigns) {
        this.loader = loader;
        this.campaigns = campaigns;
    }

    @Override
    public void run() {
        loader.listener.onLoaded(this.campaigns);
    }

}
