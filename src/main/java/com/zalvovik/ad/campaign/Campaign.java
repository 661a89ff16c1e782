/*
 * Holds one ad campaign's fields and its creatives. They are filled either from a JSON object
 * (fromJson, used by the cache) or element by element from an XML pull parser (fromXml), and
 * written back by toJson. fromXml is called once per start tag: list fields gain one entry per
 * matching element, and a creative element starts a new Creative that the following creative_*,
 * width, height and creative_file_link elements fill. isAvailableFor checks country and device,
 * then prunes the creatives to active images and reverses their order; openTrackingLink opens the
 * tracking link after an optional IMEI substitution.
 */
package com.zalvovik.ad.campaign;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalvovik.ad.util.UtilTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 广告数据对象
 *
 */
public class Campaign {

    private String campaignId;
    private String offerId;
    private String offerName;
    private String offerContractId;
    private String verticalName;
    private String verticalId;
    private String trackingLink;
    private String payout;
    /**
     * Raw lists that hold String entries; toJson and toString cast each element to String.
     */
    private List tagIds = new ArrayList<String>();
    private List categoryIds = new ArrayList<String>();
    private String appId;
    private String appIconSmall;
    private String title;
    private String content;
    private String appStoreUrl;
    private List allowedDevices = new ArrayList<String>();
    private List allowedCountries = new ArrayList<String>();

    /**
     * The creative that fromXml is currently filling; it is null until the first creative element
     * is seen.
     */
    private Creative currentCreative = null;
    /**
     * Holds Creative objects; isAvailableFor removes and reorders entries in place, and
     * getCreatives hands out this same list.
     */
    private List creatives = new ArrayList<Creative>();

    public Campaign() {
    }

    //解析Json
    public void fromJson(JSONObject obj) {
        // Each key is read with getString or getJSONArray, so a missing key throws JSONException,
        // which is rethrown unchanged; fields set before the failing key stay set, and calling
        // fromJson again appends to the lists instead of replacing them.
        try {
            this.campaignId = obj.getString("campaign_id");
            this.offerId = obj.getString("offer_id");
            this.offerName = obj.getString("offer_name");
            this.offerContractId = obj.getString("offer_contract_id");
            this.verticalName = obj.getString("vertical_name");
            this.verticalId = obj.getString("vertical_id");
            this.trackingLink = obj.getString("tracking_link");

            this.payout = obj.getString("payout");
            JSONArray tagIdArray = obj.getJSONArray("tag_id");
            for (int i = 0; i < tagIdArray.length(); ++i) {
                this.tagIds.add(tagIdArray.getString(i));
            }

            JSONArray categoryIDArray = obj.getJSONArray("category_id");
            for (int i = 0; i < categoryIDArray.length(); ++i) {
                this.categoryIds.add(categoryIDArray.getString(i));
            }

            this.appId = obj.getString("app_id");
            this.appIconSmall = obj.getString("app_icon_small");
            this.title = obj.getString("title");
            this.content = obj.getString("content");
            this.appStoreUrl = obj.getString("app_store_url");

            JSONArray devices = obj.getJSONArray("allowed_device");
            for (int i = 0; i < devices.length(); ++i) {
                allowedDevices.add(devices.getString(i));
            }

            JSONArray countries = obj.getJSONArray("allowed_country");
            for (int i = 0; i < countries.length(); ++i) {
                allowedCountries.add(countries.getString(i));
            }

            // Each creative object is parsed by Creative.fromJson, whose exceptions also propagate
            // out of this method.
            JSONArray creativeArray = obj.getJSONArray("creative");
            for (int i = 0; i < creativeArray.length(); ++i) {
                JSONObject creativeObj = creativeArray.getJSONObject(i);
                Creative creative = new Creative();
                creative.fromJson(creativeObj);
                creatives.add(creative);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * xmlPullParser解析广告数据
     */
    public void fromXml(XmlPullParser parser) {
        try {
            // getName gives the current tag's name; nextText reads the element's text and moves to
            // its end tag, so each branch consumes one whole element.
            String name = parser.getName();
            if ("campaign_id".equals(name)) {
                this.campaignId = parser.nextText();
            } else if ("offer_id".equals(name)) {
                this.offerId = parser.nextText();

            } else if ("offer_name".equals(name)) {
                this.offerName = parser.nextText();

            } else if ("offer_contract_id".equals(name)) {
                this.offerContractId = parser.nextText();

            } else if ("vertical_name".equals(name)) {
                this.verticalName = parser.nextText();

            } else if ("vertical_id".equals(name)) {
                this.verticalId = parser.nextText();

            } else if ("tracking_link".equals(name)) {
                this.trackingLink = parser.nextText();

            } else if ("payout".equals(name)) {
                this.payout = parser.nextText();

            } else if ("tag_id".equals(name)) {
                // Each repeated tag_id element adds one entry, whereas for scalar fields a later
                // element overwrites the earlier one.
                this.tagIds.add(parser.nextText());

            } else if ("category_id".equals(name)) {
                this.categoryIds.add(parser.nextText());

            } else if ("app_id".equals(name)) {
                this.appId = parser.nextText();

            } else if ("app_icon_small".equals(name)) {
                this.appIconSmall = parser.nextText();

            } else if ("title".equals(name)) {
                this.title = parser.nextText();

            } else if ("content".equals(name)) {
                this.content = parser.nextText();

            } else if ("app_store_url".equals(name)) {
                this.appStoreUrl = parser.nextText();

            } else if ("allowed_device".equals(name)) {
                this.allowedDevices.add(parser.nextText());

            } else if ("allowed_country".equals(name)) {
                this.allowedCountries.add(parser.nextText());

            } else if ("creative".equals(name)) {
                // The child elements that follow go to this object until the next creative element
                // starts another one.
                this.currentCreative = new Creative();
                this.creatives.add(this.currentCreative);

            } else if ("creative_id".equals(name)) {
                // Requires a preceding creative element; otherwise currentCreative is null and the
                // resulting NullPointerException is rethrown to the caller.
                this.currentCreative.setCreativeId(parser.nextText());


            } else if ("creative_type".equals(name)) {
                this.currentCreative.setType(parser.nextText());


            } else if ("creative_status".equals(name)) {
                this.currentCreative.setStatus(parser.nextText());


            } else if ("width".equals(name)) {
                // A width that is not an integer is ignored, leaving the creative's width at its
                // previous value (0 for a new Creative).
                try {
                    int width = Integer.parseInt(parser.nextText());
                    this.currentCreative.setWidth(width);

                } catch (Exception ignore) {
                }

            } else if ("height".equals(name)) {
                try {
                    int height = Integer.parseInt(parser.nextText());
                    this.currentCreative.setHeight(height);

                } catch (Exception ignore) {
                }

            } else if ("creative_file_link".equals(name)) {
                this.currentCreative.setUrl(parser.nextText());
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 判断该广告对于设备是否合适
     *
     * @param country 设备所在国家
     * @return true: 适合  false: 不适合
     */
    public boolean isAvailableFor(String country) {
        // The country check runs first, so creatives are pruned only for campaigns that pass both
        // the country and the Android check.
        if (!allowsCountry(country)) return false;
        if (!allowsAndroid()) return false;


        // Removal goes through the iterator so the loop does not hit
        // ConcurrentModificationException; this changes the campaign itself, so later toJson and
        // getCreatives calls see only active image creatives.
        Iterator iterator = creatives.iterator();
        while (iterator.hasNext()) {
            Creative creative = (Creative) iterator.next();
            if (!creative.isActiveImage()) {
                iterator.remove();
            }
        }
        // With creatives [video A, active image B, active image C], pruning leaves [B, C] and the
        // reverse below makes it [C, B]; if none survive, the campaign is unavailable.
        if (creatives.size() <= 0) return false;

        //颠倒creatives的序列
        Collections.reverse(creatives);
        return true;
    }

    /**
     * 获取小图标的url
     */
    public String getAppIconSmall() {
        return appIconSmall;
    }

    /**
     * 判断是否为android系统的广告数据
     *
     * @return true: 是android系统  false: 不是android系统
     */
    public boolean allowsAndroid() {
        for (Object allowedDeviceObj : allowedDevices) {
            String allowedDevice = (String) allowedDeviceObj;
            // The match ignores case, so "Android" and "ANDROID" both qualify; null entries are
            // skipped.
            if (allowedDevice != null && allowedDevice.toLowerCase().equals("android")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为该国家提供的广告数据
     *
     * @param country 国家
     * @return true: 国家相同  false: 国家不同
     */
    private boolean allowsCountry(String country) {
        // A null country is never allowed, and an empty allowed-country list rejects every
        // country.
        if (country != null) {
            for (Object allowedCountryObj : allowedCountries) {
                String allowedCountry = (String) allowedCountryObj;
                if (allowedCountry != null && allowedCountry.toLowerCase().equals(country.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }


    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the live list, not a copy, so callers see the campaign's own creatives and any
     * changes they make to it.
     */
    public List getCreatives() {
        return creatives;
    }

    //跳转trackingLink
    public void openTrackingLink(Context context) {
        if (trackingLink != null) {

            // Any exception from the telephony lookup leaves imei null, and the link is then used
            // unchanged.
            String imei = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
            } catch (Exception ignore) {
            }
            if (imei != null) {

                // Everything after "s5=" is replaced, including later parameters, so
                // "?a=1&s5=old&b=2" becomes "?a=1&s5=" plus the IMEI; an "s5=" at index 0 is not
                // rewritten. The result is stored back into trackingLink, so toJson saves the
                // rewritten link too.
                int s5Index = trackingLink.indexOf("s5=");
                if (s5Index > 0) {
                    String frontPart = trackingLink.substring(0, s5Index);
                    trackingLink = frontPart + "s5=" + imei;
                }
            }
            // The link is opened even when no IMEI was found.
            UtilTools.openUrl(context, trackingLink);

        }
    }

    /**
     * 把campaign转化为json
     *
     * @return json数据
     */
    public JSONObject toJson() {
        // Writes the same keys that fromJson reads, so CampaignCache can rebuild the campaign; on
        // JSONException the stack trace is printed and the partly filled object is returned.
        JSONObject json = null;
        try {
            json = new JSONObject();

            json.put("campaign_id", campaignId);
            json.put("offer_id", offerId);
            json.put("offer_name", offerName);
            json.put("offer_contract_id", offerContractId);

            json.put("vertical_name", verticalName);
            json.put("vertical_id", verticalId);
            json.put("tracking_link", trackingLink);
            json.put("payout", payout);

            JSONArray tags = new JSONArray();
            for (Object tag : tagIds) {
                tags.put((String) tag);
            }
            json.put("tag_id", tags);


            JSONArray categorys = new JSONArray();
            for (Object categoryId : categoryIds) {
                categorys.put((String) categoryId);
            }
            json.put("category_id", categorys);

            json.put("app_id", appId);
            json.put("app_icon_small", appIconSmall);
            json.put("title", title);
            json.put("content", content);
            json.put("app_store_url", appStoreUrl);

            JSONArray devices = new JSONArray();
            for (Object device : allowedDevices) {
                devices.put((String) device);
            }
            json.put("allowed_device", devices);

            JSONArray countries = new JSONArray();
            for (Object country : allowedCountries) {
                countries.put((String) country);
            }
            json.put("allowed_country", countries);

            JSONArray creatives = new JSONArray();
            for (Creative creative : (List<Creative>) this.creatives) {
                creatives.put(creative.toJson());
            }
            json.put("creative", creatives);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    @Override
    public String toString() {

        // Each list is joined with a trailing separator, so tags ["1", "2"] give "1,2,".
        String tagIdsStr = "";
        for (Object id : tagIds) {
            tagIdsStr += ((String) id) + ",";
        }


        String categoryIdsStr = "";
        for (Object id : categoryIds) {
            categoryIdsStr += ((String) id) + ",";
        }

        String allowedDevicesStr = "";
        for (Object device : allowedDevices) {
            allowedDevicesStr += ((String) device) + " , ";
        }


        String allowedCountriesStr = "";
        for (Object country : allowedCountries) {
            allowedCountriesStr += ((String) country) + " , ";
        }

        String creativesStr = "";
        for (Object creative : this.creatives) {
            creativesStr += ((Creative) creative).toString() + " \n";
        }

        return "campaignId : " + campaignId + " , offerId :" + offerId + " , offerName : " + offerName
                + " , offerContractId : " + offerContractId + " \n" + "verticalName : " + verticalName
                + " , verticalId : " + verticalId + " \n" + "trackingLink : " + trackingLink
                + " \n" + "payout : " + payout + " , tags : " + tagIdsStr
                + " , categoryId : " + categoryIdsStr
                + " , appId : " + appId
                + " \n" + "appIconSmall : " + appIconSmall
                + " \n" + "title : " + title + " ,content : " + content
                + " \n" + "appStoreUrl : " + appStoreUrl + " \n" + "allowedDevice : " + allowedDevicesStr
                + " allowedCountry : " + allowedCountriesStr + " \n" + creativesStr;
    }

    //原样抛出异常，不需要声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable, checked or not, propagates
        // as is; the RuntimeException return type lets callers write throw rethrowUnchecked(...)
        // so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
