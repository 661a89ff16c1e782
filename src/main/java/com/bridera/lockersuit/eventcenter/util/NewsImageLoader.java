package com.bridera.lockersuit.eventcenter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bridera.lockercommon.thread.NetworkRequestManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Puts a news picture into an image view: the placeholder at once, then the picture downloaded
 * off the main thread, or the error picture when it can't be had. A view reused for another
 * picture meanwhile keeps the later one.
 */
public class NewsImageLoader {
	private static NewsImageLoader instance;
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized NewsImageLoader getInstance() {
		if (instance == null) {
			instance = new NewsImageLoader();
		}
		return instance;
	}

	public void load(final ImageView view, final String url, int placeholderRes, final int errorRes) {
		view.setImageResource(placeholderRes);
		view.setTag(url);
		if (url == null || !url.startsWith("http")) {
			view.setImageResource(errorRes);
			return;
		}
		NetworkRequestManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				Bitmap picture = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					InputStream in = connection.getInputStream();
					try {
						picture = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
				}
				final Bitmap shown = picture;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(view.getTag())) {
							return;
						}
						if (shown != null) {
							view.setImageBitmap(shown);
						} else {
							view.setImageResource(errorRes);
						}
					}
				});
			}
		}, "NewsImageLoader");
	}
}
