package com.bridera.lockercommon.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The process's usage-report database: one "report" table with the columns ReportDao reads.
 */
public class ReportDatabase extends SQLiteOpenHelper {
	private static final String NAME = "locker_report.db";
	private static ReportDatabase instance;
	private final Context appContext;

	/** One instance per application context. */
	public static synchronized ReportDatabase getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app) {
			instance = new ReportDatabase(app);
		}
		return instance;
	}

	private ReportDatabase(Context context) {
		super(context, NAME, null, 1);
		appContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder("CREATE TABLE report (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " report_id INTEGER, product INTEGER, reportType INTEGER, time INTEGER,"
				+ " sendType INTEGER, count INTEGER, extra TEXT");
		for (int i = 1; i <= 10; i++) {
			sql.append(", data").append(i).append(" TEXT");
		}
		db.execSQL(sql.append(')').toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor query(String sql) {
		return getReadableDatabase().rawQuery(sql, null);
	}

	public long insert(String table, ContentValues values) {
		return getWritableDatabase().insert(table, null, values);
	}

	public int update(String table, ContentValues values, String where, String[] args) {
		return getWritableDatabase().update(table, values, where, args);
	}

	public int delete(String table, String where, String[] args) {
		return getWritableDatabase().delete(table, where, args);
	}

	public int deleteWhere(String table, String where, String[] args) {
		return delete(table, where, args);
	}
}
