package com.solviren.kingmaster.network.updata;

import com.solviren.common.network.download.DownloadListener;

/**
 * 升级统一管理器接口定义
 */
public interface UpdateManager {

    /**
     * 升级是否正在进行
     *
     * @return 如果升级正在进行，则返回true，否则返回false
     */
    boolean isDownloading();

    /**
     * 加入一个升级对象
     *
     * @param updateInfo 升级信息
     */
    int queueUpdate(UpdateResponse updateInfo);

    boolean isReady();

    /**
     * @return 获取升级信息
     */
    UpdateResponse getUpdateInfo();

    void setDownloadListener(DownloadListener updateListener);

    UpdateTask getUpdateTask();

    void cancel();

    /**
     * 升级控制选项
     *
     * @param autoInstall 是否升级完成自动安装
     * @return 设置成功时为true
     */
    boolean setAutoInstall(boolean autoInstall);

    /**
     * 注册升级事件观察器
     *
     * @param updateObserver 升级事件观察器
     * @return 成功注册返回true
     */
    boolean registerObserver(UpdateObserver updateObserver);


}
