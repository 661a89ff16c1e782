package com.solviren.kingmaster.network.updata;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 * 功    能：升级事件观察器
 */
public interface UpdateObserver {

}
