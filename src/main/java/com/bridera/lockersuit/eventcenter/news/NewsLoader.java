package com.bridera.lockersuit.eventcenter.news;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridera.lockercommon.net.request.JceRequest;
import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.eventcenter.model.NewsModel;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.weather.net.ServerAnswer;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

/**
 * The event center's news: asked from the news server (through the shark channel, one item a
 * line, see NewsModel) off the main thread and kept in the "locker_news" preferences, which both
 * locker processes read. A list that brings news not kept before marks the news card "new".
 */
public class NewsLoader {
	public static final int CMD_NEWS = 303;

	NewsLoader() {
	}

	private static SharedPreferences prefs() {
		return GlobalConfig.getContext().getSharedPreferences("locker_news", Context.MODE_MULTI_PROCESS);
	}

	/** The kept news, a new list each call; empty before any came. */
	public List<NewsModel> getNews() {
		List<NewsModel> news = new ArrayList<NewsModel>();
		String kept = prefs().getString("news", "");
		for (String line : kept.split("\n")) {
			NewsModel item = line.isEmpty() ? null : NewsModel.parse(line);
			if (item != null) {
				news.add(item);
			}
		}
		return news;
	}

	/**
	 * Asks the server for the category's news (null: all) from the page on; the callback hears it
	 * once a list came and was kept.
	 */
	public void requestNews(final String category, final int page, final NewsCallback callback) {
		NetworkRequestManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				List<String> lines = ask(CMD_NEWS, category == null && page == 0 ? null
						: (category == null ? "" : category) + "&page=" + page);
				if (lines == null || lines.isEmpty()) {
					return;
				}
				StringBuilder kept = new StringBuilder();
				for (String line : lines) {
					if (NewsModel.parse(line) != null) {
						kept.append(line).append('\n');
					}
				}
				String before = prefs().getString("news", "");
				prefs().edit().putString("news", kept.toString()).commit();
				if (!before.equals(kept.toString())) {
					PreferenceHelper.getInstance().putBoolean("boolean_notify_news_update", true);
				}
				if (callback != null) {
					callback.onNewsUpdated();
				}
			}
		}, "NewsLoader.requestNews");
	}

	/** The news server's answer lines to the command, or null when it gave none. */
	public static List<String> ask(int cmdId, String query) {
		JceRequest request = new JceRequest(cmdId, null);
		if (query != null) {
			request.params.put("query", query);
		}
		final ServerAnswer answer = new ServerAnswer();
		final boolean[] answered = { false };
		NetworkRequester.getInstance().request(cmdId, request, answer, new NetworkResponseCallback() {
			@Override
			public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct response) {
				answered[0] = errCode == 0 && retCode == 0;
			}
		});
		return answered[0] ? answer.lines : null;
	}
}
