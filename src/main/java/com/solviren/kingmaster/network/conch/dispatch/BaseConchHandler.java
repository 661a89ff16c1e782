package com.solviren.kingmaster.network.conch.dispatch;

import MConch.Conch;
import MConch.ConchResult;

import lanlalin.module.network.shark.conch.ConchProtocol;

public abstract class BaseConchHandler
{
    // The given code is forwarded as the result code.
    public ConchResult buildResult(Conch conch, long senderUin, long conchId, int code)
    {
        return ConchProtocol.buildConchResult(senderUin, conchId, 0, conch.conchSeqno, conch.cmdId, 3, 0, code);
    }
}
