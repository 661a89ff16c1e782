/*
 * Fetches campaigns on its own thread. run first tries the 30-minute cache; otherwise it downloads
 * XML, parses it with CampaignParser for the builder's country, and reports the outcome to the
 * listener. Non-empty lists are posted to the main thread through DeliverTask, while onError is
 * called directly on this background thread. startLoading starts the thread, so it can be called
 * only once per instance.
 */
package com.zalvovik.ad.campaign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.nativeads.NativeErrorCode;
import com.zalvovik.ad.util.UtilTools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 加载CAMPAIGN
 */
public class CampaignLoader extends Thread {

	/**
	 * Package-private so that DeliverTask can reach the listener.
	 */
	CampaignListener listener;
	private Context context;

	public CampaignLoader(CampaignListener listener) {
		context = UtilTools.getCustomApplication();
		this.listener = listener;
	}

	public void startLoading() {
		this.start();
	}

	@Override
	public void run() {
		List campaignList = CampaignCache.load(context);
		if (campaignList != null && campaignList.size() > 0) {
			deliver(campaignList);
		} else {
			loadFromNetwork();
		}
	}

	/**
	 * 从服务器获取广告数据
	 */
	private void loadFromNetwork() {
		CampaignUrlBuilder urlBuilder = new CampaignUrlBuilder(context);
		String url = urlBuilder.getUrl();
		String xmlString = httpGet(url);

		List campaigns = null;
		if (xmlString != null) {
			try {
				campaigns = CampaignParser.parseCampaigns(xmlString, urlBuilder.getCountry());
			} catch (Exception e) {
				listener.onError(NativeErrorCode.INVALID_RESPONSE);
			}
		}
		// campaigns stays null after a network or parse failure whose error was already reported,
		// so nothing more is sent in that case.
		if (campaigns != null) {
			if (campaigns.size() == 0) {
				listener.onError(NativeErrorCode.EMPTY_AD_RESPONSE);
			} else {
				deliver(campaigns);
			}
		}
	}

	private void deliver(List campaignList) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new DeliverTask(this, campaignList));
	}

	//get请求
	private String httpGet(String serverUrl) {
		HttpURLConnection connection = null;
		StringBuilder xmlString = new StringBuilder();
		try {
			URL url = new URL(serverUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// Only status 200 is read; readLine drops the line breaks, so the lines are
			// concatenated directly.
			if (connection.getResponseCode() == 200) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					xmlString.append(line);
				}
				return xmlString.toString();
			} else {
				listener.onError(NativeErrorCode.SERVER_ERROR_RESPONSE_CODE);
				return null;
			}
		} catch (Exception e) {
			listener.onError(NativeErrorCode.CONNECTION_ERROR);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
