package com.solviren.masterlib.shark.conch;

import MConch.ConchTask;

import QQPIM.SwitchSet;

import com.qq.taf.jce.JceStruct;

/**
 * Receives the cloud's pushes: conch tasks (with the result of fetching them) and switch
 * settings.
 */
public interface ConchTaskListenerBase {
    void onReceiveConchTask(ConchTask conchTask, int result, int ret, int errCode, JceStruct jceStruct);

    void onReceiveSwitchSet(SwitchSet switchSet);
}
