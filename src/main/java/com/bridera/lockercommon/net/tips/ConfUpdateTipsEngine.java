/*
 * Sends the locally stored version info of each requested configuration file to the cloud, turns
 * the server's reply into download entries, and fetches them one after another into the app's
 * files directory. updateConfTips builds the request through loadClientConf, calls the cloud API,
 * then hands the entries to downloadUpdates, which drives an UpdateListener through start,
 * progress and all-finished. The singleton keeps the context it was first created with; the
 * downloader is built with that context, while the save directory comes from the caller's context.
 */
package com.bridera.lockercommon.net.tips;

import android.content.Context;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.CSConfInfo;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.ClientConfInfo;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.SCConfInfo;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.ServerConfInfo;
import com.bridera.lockercommon.net.address.ServerAddress;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.net.update.ConfFileReader;
import com.bridera.lockercommon.net.update.UpdateInfo;
import com.bridera.lockercommon.update.download.file.FileDownloader;
import com.bridera.lockercommon.update.download.file.UpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConfUpdateTipsEngine {

	private static ConfUpdateTipsEngine instance;

	private Context context;

	/**
	 * Not synchronized; later calls ignore their context argument and return the first instance.
	 */
	public static ConfUpdateTipsEngine getInstance(Context context) {
		if (instance == null) {
			instance = new ConfUpdateTipsEngine(context);
		}
		return instance;
	}

	private ConfUpdateTipsEngine(Context context) {
		this.context = context;
	}

	/**
	 * Returns 0 when the request succeeded and the downloads have run, the cloud API's nonzero
	 * code when the request fails, or -2 when there is nothing to ask for or the server lists no
	 * files.
	 */
	public int updateConfTips(Context context, CloudApi netClient,
			int[] fileIds, TipsCallback callback, boolean http) {
		int ret = 0;

		String url;
		if (http)
			url = ServerAddress.getInstance().getHttpUrl();
		else
			url = ServerAddress.getInstance().getUrl();
		// An empty address triggers a fetch, but the request below goes ahead without checking
		// what that fetch produced.
		if (url == null || "".equals(url))
			ServerAddress.getInstance().fetchUrl(context, netClient, http);

		ArrayList<UpdateInfo> mUpdates = new ArrayList<UpdateInfo>();
		ArrayList<ClientConfInfo> clientInfo = new ArrayList<ClientConfInfo>();

		if (fileIds != null)
			for (int i = 0; i < fileIds.length; i++) {
				ClientConfInfo templ = loadClientConf(context, fileIds[i]);
				if (templ != null)
					clientInfo.add(templ);
			}

		// loadClientConf never returns null, so this only happens when fileIds is null or empty.
		if (clientInfo == null || clientInfo.size() == 0)
			return -2;

		CSConfInfo csConf = new CSConfInfo();
		csConf.vecInfo = clientInfo;

		AtomicReference ref = new AtomicReference();
		ret = netClient.updateConfig(csConf, ref, http);
		if (ret != 0) {
			LockerLog.debug("ConfUpdateTipsEngine", "Tips failed");
			return ret;
		}

		SCConfInfo scConf = (SCConfInfo) ref.get();

		if (scConf != null) {
			LockerLog.debug("ConfUpdateTipsEngine", "Tip msg:" + scConf.tips.msg);
			LockerLog.debug("ConfUpdateTipsEngine",
					"Configure info size:"
							+ (scConf.vecConfInfo != null ? scConf.vecConfInfo.size() : 0));
		}

		if (scConf == null || scConf.vecConfInfo == null
				|| scConf.vecConfInfo.size() == 0)
			return -2;

		ArrayList<Integer> serverFileIds = new ArrayList<Integer>();
		for (ServerConfInfo server : (ArrayList<ServerConfInfo>) scConf.vecConfInfo) {
			serverFileIds.add(server.fileId);

			if (server != null) {
				UpdateInfo info = new UpdateInfo();
				// An incremental update is saved as a patch: file 40440 becomes 40440.dat.patch,
				// otherwise 40440.dat, the same name loadClientConf reads back.
				if (server.isIncreUpdate)
					info.fileName = server.fileId + ".dat.patch";
				else
					info.fileName = server.fileId + ".dat";
				info.type = 0;
				info.url = server.url;
				info.data1 = server;
				mUpdates.add(info);
			}
		}
		ConfUpdateCompletionListener completionListener = new ConfUpdateCompletionListener(
				this, serverFileIds, callback);
		downloadUpdates(context, mUpdates, completionListener);

		return ret;
	}

	private boolean downloadUpdates(Context context, List mUpdates,
			UpdateListener listener) {
		if (listener != null)
			listener.onStart();
		boolean allSuccess = true;
		AtomicBoolean finished = new AtomicBoolean(false);
		for (int i = 0; i < mUpdates.size(); i++) {
			UpdateInfo update = (UpdateInfo) mUpdates.get(i);
			if (update != null) {
				if (mUpdates.size() == 1) {
					if (listener != null)
						listener.onProgress(update, 50);
				} else {
					if (listener != null)
						listener.onProgress(update, 100 * i / mUpdates.size());
				}
				if (update == null || update.url == null)
					continue;
				FileDownloader downloader = new FileDownloader(
						this.context);
				downloader.setSaveDir(context.getFilesDir().getAbsolutePath() + "/");
				downloader.setFileName(update.fileName);

				downloader.setCallback(new ConfDownloadListener(this, listener, update, finished));
				// the downloader reports -7 when the attempt has to be repeated
				int ret;
				do {
					ret = downloader.download(null, update.url, false,
							null);
				} while (ret == -7);
				if (ret != 0)
					allSuccess = false;
			}
		}
		if (listener != null)
			listener.onAllFinished();
		return allSuccess;
	}

	/**
	 * A missing or unreadable file yields an entry with an empty digest and timestamp 0, so every
	 * requested id is still sent in the request.
	 */
	private ClientConfInfo loadClientConf(Context context, int fileId) {
		ClientConfInfo conf = ConfFileReader.readClientConf(context.getFilesDir().getAbsolutePath()
				+ File.separator + fileId + ".dat");
		if (conf == null) {
			conf = new ClientConfInfo();
			conf.fileId = fileId;
			conf.md5Bin = new byte[0];
			conf.timestamp = 0;
		}
		return conf;
	}
}
