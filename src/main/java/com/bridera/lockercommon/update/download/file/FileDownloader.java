package com.bridera.lockercommon.update.download.file;

import android.content.Context;
import android.os.Bundle;

import com.bridera.lockercommon.net.NetCallback;
import com.bridera.lockercommon.util.LockerLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one file from a url into the save directory under the set file name. The file is
 * written to a ".tmp" beside it and renamed when complete, so a broken transfer leaves the old
 * file in place. The callback hears the end with "key_errcode".
 */
public class FileDownloader {
	public static final int OK = 0;
	public static final int ERR_NO_TARGET = -1;
	public static final int ERR_IO = -2;

	private static final String TAG = "FileDownloader";

	private final Context context;
	private String saveDir;
	private String fileName;
	private NetCallback callback;

	public FileDownloader(Context context) {
		this.context = context;
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setCallback(NetCallback callback) {
		this.callback = callback;
	}

	/**
	 * name overrides the set file name when not null; with resume only the rest of a partial ".tmp"
	 * is asked for, and appended when the server sends just that part.
	 * Returns OK, ERR_NO_TARGET without url, directory or name, or ERR_IO when the transfer fails.
	 */
	public int download(String name, String url, boolean resume, Bundle extras) {
		String target = name != null ? name : fileName;
		int ret = (url == null || saveDir == null || target == null) ? ERR_NO_TARGET : transfer(url, new File(saveDir, target), resume);
		if (callback != null) {
			Bundle result = new Bundle();
			result.putInt("key_errcode", ret);
			callback.onFinish(result);
		}
		return ret;
	}

	private int transfer(String url, File file, boolean resume) {
		File tmp = new File(file.getPath() + ".tmp");
		InputStream in = null;
		OutputStream out = null;
		try {
			file.getParentFile().mkdirs();
			long have = resume && tmp.exists() ? tmp.length() : 0;
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (have > 0) {
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			}
			in = conn.getInputStream();
			boolean append = have > 0 && conn instanceof HttpURLConnection
					&& ((HttpURLConnection) conn).getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
			out = new FileOutputStream(tmp, append);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.close();
			out = null;
			if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
				return ERR_IO;
			}
			return OK;
		} catch (IOException e) {
			LockerLog.warn(TAG, "download failed: " + e);
			return ERR_IO;
		} finally {
			close(in);
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
