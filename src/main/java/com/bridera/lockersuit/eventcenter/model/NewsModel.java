package com.bridera.lockersuit.eventcenter.model;

/**
 * One news item as the news server lists it: a line of "&"-separated key=value pairs, for example
 * "url=https://news.example/a&title=Rain ahead&src=Daily&time=1700000000000&img=https://...".
 * Its id is its link.
 */
public class NewsModel {
	private String id;
	private String title;
	private String provider;
	private long time;
	private String imageUrl;

	/** The item of one line, or null without a link or a title. */
	public static NewsModel parse(String line) {
		NewsModel news = new NewsModel();
		for (String arg : line.split("&")) {
			int eq = arg.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			String key = arg.substring(0, eq);
			String value = arg.substring(eq + 1);
			if (key.equals("url")) {
				news.id = value;
			} else if (key.equals("title")) {
				news.title = value;
			} else if (key.equals("src")) {
				news.provider = value;
			} else if (key.equals("img")) {
				news.imageUrl = value;
			} else if (key.equals("time")) {
				try {
					news.time = Long.parseLong(value);
				} catch (NumberFormatException e) {
				}
			}
		}
		return news.id != null && news.title != null ? news : null;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getProvider() {
		return provider == null ? "" : provider;
	}

	public long getTime() {
		return time;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
