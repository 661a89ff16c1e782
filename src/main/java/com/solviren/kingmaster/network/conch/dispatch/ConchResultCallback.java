/*
 * Routes a received command by its command id to the matching query method of the owning
 * ConchTaskListener, passing string arguments taken from the list. A non-null result is reported
 * back through ConchRequestManager as a one-element results batch.
 */
package com.solviren.kingmaster.network.conch.dispatch;

import MConch.CSConchResults;
import MConch.Conch;
import MConch.ConchResult;

import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.conch.callback.ConchResultListener;

class ConchResultCallback implements ConchResultListener
{
    final ConchTaskListener owner;

    ConchResultCallback(ConchTaskListener listener)
    {
        owner = listener;
    }

    @Override
    public void onConchReceived(long senderUin, long conchId, Conch conch, List list)
    {
        ConchResult result = null;
        CSConchResults cSConchResults = new CSConchResults();
        cSConchResults.conchResultList = new ArrayList();
        // Only ids 938 and 1619 are handled; any other id leaves result null, so nothing is
        // reported.
        switch (conch.cmdId)
        {
            case 938:
                result = owner.queryCardLocation(conch, senderUin, conchId, (String)list.get(0));
                break;
            case 1619:
                // For 1619 the list needs at least three strings, the first numeric; a first value
                // of 1 selects the update path in LanguageConchHandler.
                result = owner.queryLanguage(conch, senderUin, conchId, Integer.valueOf((String)list.get(0)), (String)list.get(1), (String)list.get(2));
                break;
        }
        if (result != null) {
            cSConchResults.conchResultList.add(result);
            ConchRequestManager.getInstance().reportConchResults(cSConchResults, null);
        }
    }
}
