/*
 * Base for handlers taking a command number and two strings; the default handleParams returns
 * null, so nothing is reported.
 */
package com.solviren.kingmaster.network.conch.dispatch;

import MConch.Conch;
import MConch.ConchResult;

public abstract class ParamConchHandler extends BaseConchHandler
{
    ConchResult handleParams(Conch conch, long senderUin, long conchId, int cmdId, String param1, String param2)
    {
        return null;
    }
}
