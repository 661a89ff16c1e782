/*
 * Describes one creative of a campaign: its URL, id, type, status and pixel size. The fields are
 * set one by one during XML parsing or all at once from the cache's JSON, and toJson writes them
 * back under the same keys. Campaign keeps only the creatives that isActiveImage accepts, and
 * compareTo orders creatives by width.
 */
package com.zalvovik.ad.campaign;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告图片数据对象
 **/
public class Creative implements Comparable {
	//图标的url
    private String url;
    //图标id
    private String creativeId;
    //图标类型
    private String type;
    //状态
    private String status;
    //图片宽度
    private int width;
    //图片高度
    private int height;

    public Creative() {
    }

    /**
     * 获取图标的url
     * */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * 判断图标是否有效
     * */
    public boolean isActiveImage() {
        // The comparison ignores case, so type "Image" with status "ACTIVE" passes; a null type or
        // status throws NullPointerException.
        if (!"image".equals(this.type.toLowerCase())) {
            return false;
        }
        if ("active".equals(this.status.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 解析json
     * */
    public void fromJson(JSONObject obj) {
        try {
            // Keys here are camelCase (creativeId), unlike the XML's creative_id; a missing key,
            // or a width or height that is not a number, makes getString or getInt throw
            // JSONException, which is rethrown unchanged.
            this.creativeId = obj.getString("creativeId");
            this.type = obj.getString("type");
            this.status = obj.getString("status");
            this.width = obj.getInt("width");
            this.height = obj.getInt("height");
            this.url = obj.getString("url");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 转化为json数据
     * */
    public JSONObject toJson() {

        // On JSONException the stack trace is printed and the partly built object is returned.
        JSONObject json = null;
        try {
            json = new JSONObject();

            json.put("creativeId", creativeId);
            json.put("type", type);
            json.put("status", status);
            json.put("width", width);
            json.put("height", height);
            json.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;


    }


    @Override
    public String toString() {
        return "creativeId : " + creativeId + " ,type : "
                + type + " ,status : " + status
                + " ,width : " + width + " ,height : " + height
                + "\n" + "creative url : " + url;
    }

    /**
     * 比较图标的width的大小
     * */
    @Override
    public int compareTo(Object other) {
        // Orders by width ascending: widths 320 and 480 give a negative result, so a sort puts the
        // 320 creative first; height plays no part.
        Integer ownWidth = width;
        return ownWidth.compareTo(((Creative) other).getWidth());
    }

    //原样抛出异常，不需要声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
