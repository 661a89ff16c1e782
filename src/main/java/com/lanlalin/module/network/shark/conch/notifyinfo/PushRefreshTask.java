/*
 * Runnable that, when run, passes the stored push id as a decimal string to onPush of the notify
 * manager reached through the ConchRequestManager singleton.
 */
package com.lanlalin.module.network.shark.conch.notifyinfo;

import lanlalin.module.network.shark.conch.ConchRequestManager;

class PushRefreshTask implements Runnable {

    final NotifyPushReceiver receiver;
    final long pushId;

    PushRefreshTask(NotifyPushReceiver pushReceiver, long id)
    {
        receiver = pushReceiver;
        pushId = id;
    }

    @Override
    public void run()
    {
        ConchRequestManager.getInstance().getClient().getNotifyManager().onPush(String.valueOf(pushId));
    }
}
