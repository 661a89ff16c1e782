/*
 * Persists a campaign list in shared preferences as a JSON array string, together with a save
 * timestamp, and load returns the stored list only within 30 minutes of that save. load returns
 * null when the cache is stale, dated in the future, or was never saved. A JSONException during
 * parsing is printed and keeps the campaigns parsed before it, possibly none.
 */
package com.zalvovik.ad.campaign;

import android.content.Context;

import com.zalvovik.ad.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取和保存广告缓存.
 */
public class CampaignCache {

	public static void save(List campaignList, Context context) {
		PrefsHelper helper = PrefsHelper.getInstance(context);
		if (campaignList.size() == 0) {
			helper.putString(PrefsHelper.motiveDataJsonKey, "");
		} else {
			helper.putString(PrefsHelper.motiveDataJsonKey, toJsonArray(campaignList));
		}
		helper.putLong(PrefsHelper.motiveSaveTimeKey, System.currentTimeMillis());
	}


	public static List load(Context context) {

		PrefsHelper helper = PrefsHelper.getInstance(context);

		long saveTime = helper.getLong(PrefsHelper.motiveSaveTimeKey, 0L);

		List campaigns = null;
		// For example, saved 20 minutes ago gives 1,200,000 ms elapsed, which is within 1,800,000,
		// so the data is parsed; 40 minutes, a clock set back (negative elapsed time) or a
		// never-saved timestamp of 0 returns null.
		long currentTime = System.currentTimeMillis() - saveTime;
		//大于0.5hr或者小于0.则重新获取motive数据
		if (!(currentTime > 30 * 60 * 1000 || currentTime < 0)) {
			campaigns = new ArrayList();
			String jsonArrayStr = helper.getString(PrefsHelper.motiveDataJsonKey, null);
			if (jsonArrayStr != null) {
				try {
					JSONArray jsonArray = new JSONArray(jsonArrayStr);
					for (int i = 0; i < jsonArray.length(); ++i) {
						JSONObject obj = jsonArray.getJSONObject(i);
						Campaign campaign = new Campaign();
						campaign.fromJson(obj);
						campaigns.add(campaign);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		return campaigns;
	}

	/**
	 * campaign列表转化为json json数组的字符串
	 */
	private static String toJsonArray(List campaignList) {
		JSONArray jsonArray = new JSONArray();
		for (Campaign campaign : (List<Campaign>) campaignList) {
			jsonArray.put(campaign.toJson());
		}
		return jsonArray.toString();
	}
}
