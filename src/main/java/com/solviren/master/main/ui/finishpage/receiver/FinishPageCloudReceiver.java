/*
 * Receives broadcasts and, only in the main process, reacts to the cloud-list update action. It
 * fetches cloud list 40475, the same list MemorySqueezeManager reads its cooldown from, logs it,
 * then parses it with CommListParser and hands the parsed result to CommListParser.update.
 */
package com.solviren.master.main.ui.finishpage.receiver;

import QQPIM.CommList;

import android.content.Context;
import android.content.Intent;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.broadcast.BaseBroadcastReceiver;
import com.solviren.common.utils.pm.Logger;
import com.solviren.master.main.ui.finishpage.a.CommListParser;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

public class FinishPageCloudReceiver extends BaseBroadcastReceiver  {
    @Override
    public void onReceiveBroadcast( Context context, Intent intent ) {
        if ( !KApplication.isMainProcess() ) {
            return;
        }
        if ( "com.solviren.master.action.CLOUD_LIST_UPDATE".equals( intent.getAction() ) ) {
            CommList commList = UpdateListManager.getInstance().getCommList( 40475 );
            Logger.debug( "pu_finish_page_FinishPageCloudListConstant", String.valueOf( commList ) );
            // 获取到数据
            CommListParser.update( CommListParser.parse( commList ) );
        }
    }
}
