/*
 * Static front end for recording user actions: it keeps the app context and registered channels,
 * formats each action into one escaped pipe-joined string, and hands a row insert to
 * ThreadPoolManager. init must run first, otherwise getResolver returns null and inserts are
 * dropped. With reporting disabled, ReportManager is never created and channel registration there
 * is ignored.
 */
package com.bridera.lockercommon.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.bridera.lockercommon.thread.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

public class UserActionReporter {

	private static Context appContext;
	private static List<AppEnvironment> channels = new ArrayList<AppEnvironment>();

	public static Context getContext() {
		return appContext;
	}

	public static void init(Context context, boolean isReportEnable) {
		appContext = context;
		if (isReportEnable) {
			ReportManager.init(context);
		}
	}

	public static void registerChannel(AppEnvironment task) {
		ReportManager.registerChannel(task);
		// Kept locally even when ReportManager is absent, so reports still pick up the channel's
		// version.
		channels.add(task);
	}

	public static ContentResolver getResolver() {
		return appContext != null ? appContext.getContentResolver() : null;
	}

	private static void enqueue(ContentValues values) {
		InsertTask task = new InsertTask(values);
		ThreadPoolManager.getInstance().addTask(task, "UserActioin-insert");
	}

	public static void report(int group, int action, String[] data,
			String extra, String reportSwitch, boolean isImmediately) {
		reportInternal(group, action, data, extra, reportSwitch,
				isImmediately, 0);
	}

	private static void reportInternal(int group, int action, String[] data,
			String extra, String reportSwitch, boolean isImmediately,
			int type_) {
		String version = "";
		// The first channel whose product id equals group supplies the version; if none matches,
		// the version stays empty.
		for (AppEnvironment info : channels) {
			if (info.getProductId() == group) {
				version = info.getVersion();
				break;
			}
		}
		// extra goes into the channel slot, field 10.
		String[] allFields = ReportUtil.buildReportFields(version, extra,
				reportSwitch);
		if (data != null) {
			allFields = ReportUtil.fillFields(allFields, data);
		}
		String value = "";
		for (int i = 0; i < allFields.length; ++i) {
			// Every field gets a trailing "|", so 23 fields yield 23 separators.
			value += ReportUtil.escapeField(allFields[i]) + "|";
		}
		// 0 for normal records, 1 for ones marked to send immediately.
		int send = 0;
		if (isImmediately) {
			send = 1;
		}
		// data is passed as null here, so only extra carries the field values and the data columns
		// stay unset.
		ContentValues values = buildValues(group, action, type_, send, value,
				null);
		enqueue(values);
	}

	private static ContentValues buildValues(int group, int action, int type,
			int sendtype, String allInfo, String[] data) {
		ContentValues values = new ContentValues();
		values.put("product", group);
		values.put("report_id", action);
		values.put("reportType", type);
		values.put("time", System.currentTimeMillis());
		values.put("sendType", sendtype);
		values.put("extra", allInfo);
		values.put("count", 1);
		if (data != null) {
			for (int i = 0; i < data.length; ++i) {
				values.put(ReportUtil.dataColumnName(i), data[i]);
			}
		}
		return values;
	}
}
