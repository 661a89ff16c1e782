package com.bridera.lockercommon.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bridera.lockercommon.app.ReportUtil;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockercommon.util.LockerLog;

/**
 * Provider of the usage-report rows. Inserts and deletes are handed to the pool thread; a row
 * without data of an id already stored only raises that row's count.
 */
public class ReportProvider extends ContentProvider {
	public static final String AUTHORITY = "com.kingstudio.purify.reportprovider";
	private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/report");

	ReportDao dao;

	public static Uri getContentUri() {
		return CONTENT_URI;
	}

	@Override
	public boolean onCreate() {
		dao = new ReportDao(getContext());
		return true;
	}

	void insertReport(ContentValues values) {
		Integer reportId = values.getAsInteger("report_id");
		if (reportId != null && !ReportUtil.hasData(values) && dao.hasReport(reportId)) {
			dao.incrementCount(reportId);
		} else {
			dao.insertReport(values);
		}
		finishReport(reportId != null ? reportId : -1, values, false);
	}

	/**
	 * Tells observers of the report uri that the row of reportId was stored or removed.
	 */
	void finishReport(int reportId, ContentValues values, boolean removed) {
		LockerLog.info("ReportProvider", (removed ? "removed : " : "stored : ") + reportId);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return ReportDatabase.getInstance(getContext()).getReadableDatabase()
				.query("report", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ThreadPoolManager.getInstance().addTask(new InsertTask(this, new ContentValues(values)),
				"report-insert");
		return uri;
	}

	/**
	 * selectionArgs[0] is the report id to remove.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (selectionArgs == null || selectionArgs.length == 0) {
			return 0;
		}
		ThreadPoolManager.getInstance().addTask(new DeleteTask(this, selectionArgs), "report-delete");
		return 1;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
