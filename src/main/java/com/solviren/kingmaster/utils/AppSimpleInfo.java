/*
 * Holds the result of AppInfoHelper.getAppInfo: the package name given at construction plus
 * optional fields that are set only when their request bit was passed. The request constants are
 * distinct single bits, so callers combine them with | and the helper tests each with &. String
 * fields start as empty strings and numbers as 0, so an unrequested or unavailable value reads as
 * empty or 0 rather than null.
 */
package com.solviren.kingmaster.utils;

/**
 * 应用的基础信息，只包含几个简单的属性
 *
 */
public class AppSimpleInfo {

    /**
     * 请求应用名称
     */
    public static final int APP_NAME = 0x00000002;
    /**
     * 请求应用版本名称
     */
    public static final int APP_VER_NAME = 0x00000004;
    /**
     * 请求应用版本号
     */
    public static final int APP_VER_CODE = 0x00000008;
    /**
     * 请求应用证书MD5值
     */
    public static final int CERT_MD5 = 0x00000010;
    /**
     * 请求应用大小
     */
    public static final int APK_SIZE = 0x00000020;


    /**
     * 应用名称
     */
    private String appName = "";
    /**
     * 应用包名
     */
    private String packageName = "";
    /**
     * 应用版本名
     */
    private String versionName = "";
    /**
     * 应用证书的MD5值
     */
    private String certMd5 = "";
    /**
     * 应用版本号
     */
    int versionCode;
    /**
     * APK大小
     */
    private long apkSize;

    /**
     * The package name is fixed here; there is no setter for it.
     */
    public AppSimpleInfo(String packageName) {
        super();
        this.packageName = packageName;

    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCertMd5() {
        return certMd5;
    }

    public void setCertMd5(String certMd5) {
        this.certMd5 = certMd5;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    /**
     * toString is the only place in this class where appName, packageName and versionCode are
     * read, since none of them has a getter.
     */
    @Override
    public String toString() {
        return "AppSimpleInfo{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", certMd5='" + certMd5 + '\'' +
                ", versionCode=" + versionCode +
                ", apkSize=" + apkSize +
                '}';
    }
}
