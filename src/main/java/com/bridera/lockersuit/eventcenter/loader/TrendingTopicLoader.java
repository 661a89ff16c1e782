package com.bridera.lockersuit.eventcenter.loader;

import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.eventcenter.news.NewsLoader;

import java.util.List;

/**
 * Asks the news server for the trending topic (its answer line: "topic=...&url=<web search url>")
 * off the main thread; the listener hears it only when there is one.
 */
public class TrendingTopicLoader {
	public interface Listener {
		void onTopicLoaded(String topic, String webSearchUrl);
	}

	public static final int CMD_TRENDING = 304;
	private Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void start() {
		NetworkRequestManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				List<String> lines = NewsLoader.ask(CMD_TRENDING, null);
				if (lines == null || lines.isEmpty() || listener == null) {
					return;
				}
				String topic = null;
				String url = null;
				for (String arg : lines.get(0).split("&")) {
					if (arg.startsWith("topic=")) {
						topic = arg.substring(6);
					} else if (arg.startsWith("url=")) {
						url = arg.substring(4);
					}
				}
				if (topic != null) {
					listener.onTopicLoaded(topic, url);
				}
			}
		}, "TrendingTopicLoader");
	}
}
