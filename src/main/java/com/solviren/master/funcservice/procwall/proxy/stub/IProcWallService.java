/*
 * Binder interface of the process-wall service. ProcWallServiceStub maps each incoming transaction
 * code to one of these methods, with saveValue reached through the setValue_check code.
 */
package com.solviren.master.funcservice.procwall.proxy.stub;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

/**
 * 进程墙服务接口
 */
public interface IProcWallService extends IInterface {
    boolean checkAndSet(boolean enable, long time);

    boolean isEnabled();

    boolean isActive();

    Map getStats();

    String getName();

    void setConfig(Bundle config);

    boolean isPaused();

    ComponentName getComponent();

    List getList();

    int getInt(java.lang.String name);


    void setValue(java.lang.String key, int value);

    void saveValue(java.lang.String key, int value);
}
