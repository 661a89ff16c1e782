package com.solviren.kingmaster.network.updata;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 * 功    能：升级管理器工厂类
 */
public class UpdateManagerFactory {

    public static UpdateManager create() {
        return new NoOpUpdateManager();
    }

}
