/*
 * Receives command tasks and switch settings from the conch service. Each task is handed to
 * ConchRequestManager with a ConchResultCallback that calls back into queryLanguage or
 * queryCardLocation, which build a fresh handler per call. Both query methods swallow any
 * throwable and return null, so a failing handler yields no report.
 */
package com.solviren.kingmaster.network.conch.dispatch;

import MConch.Conch;
import MConch.ConchResult;
import MConch.ConchTask;

import QQPIM.SwitchSet;

import android.support.annotation.NonNull;

import com.solviren.common.improve.protection.util.ProtectionHelper;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.ConchTaskListenerBase;
import com.qq.taf.jce.JceStruct;

import lanlalin.module.network.shark.conch.ConchRequestManager;

public class ConchTaskListener implements ConchTaskListenerBase
{
    @Override
    public void onReceiveConchTask(@NonNull ConchTask conchTask, int result, int ret, int errCode, JceStruct jceStruct)
    {
        ConchRequestManager.getInstance().handleConchTask(conchTask, result, jceStruct, new ConchResultCallback(this));
    }

    /**
     * cmdId here is the number parsed from the command's first argument, not the command's own id.
     */
    final ConchResult queryLanguage(Conch conch, long senderUin, long conchId, int cmdId, String param1, String param2)
    {
        ConchResult result = null;
        try {
            result = new LanguageConchHandler().handleParams(conch, senderUin, conchId, cmdId, param1, param2);
        } catch (Throwable ignored) {
        }
        return result;
    }

    final ConchResult queryCardLocation(Conch conch, long senderUin, long conchId, String param)
    {
        ConchResult result = null;
        try {
            result = new CardLocationConchHandler().handleCardLocation(conch, senderUin, conchId, param);
        } catch (Throwable ignored) {
        }
        return result;
    }

    @Override
    public void onReceiveSwitchSet(SwitchSet switchSet)
    {
        if (switchSet == null) {
            return;
        }
        // Only switch id 23 is acted on: isopen 1 enables tips, and any other value sets
        // protection state 1 and disables tips.
        switch (switchSet.switchid)
        {
            case 23:
                boolean open = switchSet.isopen == 1;
                if (open)
                {
                    SettingsStore.getInstance().setTipsEnabled(true);
                    return;
                }
                ProtectionHelper.setProtectionState(1);
                SettingsStore.getInstance().setTipsEnabled(false);
                return;
        }
    }
}
