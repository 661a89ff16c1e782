package com.solviren.masterlib.notifycenter.theme.catalog;

/**
 * One theme of cloud list 40476: id, image url and md5, version, recommend flag (also its type:
 * 1 is a recommended theme), priority and the "yyyy-MM-dd HH:mm:ss" bounds of its active period.
 */
public class ThemeCatalogEntry {
    private int id;
    private String url;
    private String md5;
    private int version;
    private int recommend;
    private int priority;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getType() {
        return recommend;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
