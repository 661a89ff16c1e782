/*
 * Stores a card location string received in a command and answers with a result whose code tells
 * apart empty or null input (3), a save that throws (2) and success (1).
 */
package com.solviren.kingmaster.network.conch.dispatch;

import MConch.Conch;
import MConch.ConchResult;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;

public class CardLocationConchHandler extends BaseConchHandler
{
    public ConchResult handleCardLocation(Conch conch, long senderUin, long conchId, String location)
    {
        if (TextUtils.isEmpty(location))
        {
            return buildResult(conch, senderUin, conchId, 3);
        }
        try
        {
            saveLocation(location);
        }
        catch (Throwable ignored)
        {
            return buildResult(conch, senderUin, conchId, 2);
        }
        return buildResult(conch, senderUin, conchId, 1);
    }

    private void saveLocation(String location)
    {
        SharedPreferences prefs = GlobalPrefs.getPrefs();
        // When no preferences object is available the write is skipped, yet handleCardLocation
        // still returns code 1.
        if (prefs != null) prefs
                .edit()
                .putString("pur_main_card_location", location)
                .commit();
    }
}
