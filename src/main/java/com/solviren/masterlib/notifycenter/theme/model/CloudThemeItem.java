package com.solviren.masterlib.notifycenter.theme.model;

/**
 * A cloud theme whose image is on the device: its id, the image path (its name in the theme
 * list) and its recommend flag (its index there).
 */
public class CloudThemeItem {
    private int id;
    private String path;
    private int recommend;

    public int getId() {
        return id;
    }

    public void setThemeId(int id) {
        this.id = id;
    }

    public String getName() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
