package com.solviren.masterlib.notifycenter.notifydex.cloud;

/**
 * One quick-panel record of cloud list 40419: a built-in switch (data type 2, named by its uniId
 * such as "com.quick.wifi"), a plain item (3) or an app shortcut (4) with its package, activity,
 * title and icon url. Shortcuts are shown only for their language index and app version range.
 */
public class CloudItem {
    private String uniId;
    private int dataType;
    private String title;
    private String pkgName;
    private String className;
    private String iconUrl;
    private int language;
    private int openStyle;
    private int minVercode;
    private int maxVercode = -1;
    private int order;

    public String getUniId() {
        return uniId;
    }

    public void setUniId(String uniId) {
        this.uniId = uniId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getOpenStyle() {
        return openStyle;
    }

    public void setOpenStyle(int openStyle) {
        this.openStyle = openStyle;
    }

    public int getMinVercode() {
        return minVercode;
    }

    public void setMinVercode(int minVercode) {
        this.minVercode = minVercode;
    }

    public int getMaxVercode() {
        return maxVercode;
    }

    public void setMaxVercode(int maxVercode) {
        this.maxVercode = maxVercode;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
