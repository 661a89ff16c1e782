/*
 * Reads and writes rows of the report table through the shared ReportDatabase for the stored
 * Context, turning rows into ReportRecord objects with readReport. Rows with sendType 1 or 2 count
 * as sent, every other sendType as unsent. Failures are swallowed: list queries return whatever
 * they collected, lookups return null or false, and writes return -1. incrementCount and
 * updateReportData first read the row with getReport and then write new values back.
 */
package com.bridera.lockercommon.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bridera.lockercommon.util.LockerLog;

import java.util.ArrayList;
import java.util.List;

public class ReportDao {
	private Context context;

	public ReportDao(Context ctx) {
		this.context = ctx;
	}
	
	/**
	 * Deletes all listed ids in one statement, e.g. ids 3, 7, 9 become "report_id IN (3,7,9)".
	 * Elements must be ReportRecord or the cast throws before any delete. Returns -1 for a null
	 * or empty list or on error.
	 */
	public int deleteReports(List reports) {
		String ex = null;
		if(reports != null) {
			for(Object o : reports) {
				ReportRecord r = (ReportRecord) o;
				ex = ex == null ? (r.reportId + "") : (ex + "," + r.reportId);
			}
		}
		
		if(ex == null) return -1;
		
		ex = "(" + ex + ")";
		LockerLog.debug("REPORT", "del:"+ex);
		int n = -1;
		try {
			n = ReportDatabase.getInstance(context).deleteWhere("report", "report_id IN " + ex, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}
	
	public List getUnsentReports(int product, int reportType) {
		List l = new ArrayList();
		// The two <> tests pick every row whose sendType is neither 1 nor 2, the exact complement
		// of the sent filter used by getSentReports.
		String sql = "select * from report WHERE product=" + product + " AND reportType=" + reportType + " AND sendType<>1 AND sendType<>2";
		
		Cursor c = null;
		try {
			ReportDatabase db = ReportDatabase.getInstance(context);
			c = db.query(sql);
			// moveToFirst is false for an empty result, so the list stays empty rather than
			// reading a row that is not there.
			if(c != null && c.moveToFirst()) {
				do {
					l.add(readReport(c));
				} while(c.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			// The finally closes the cursor even when a read throws; the list then holds only the
			// rows read before the failure.
			if(c != null) c.close();
		}
		return l;
	}
	
	public List getSentReports(int product) {
		List l = new ArrayList();
		String sql = "select * from report WHERE product=" + product + " AND (sendType=1 OR sendType=2)";
		
		Cursor c = null;
		try {
			ReportDatabase db = ReportDatabase.getInstance(context);
			c = db.query(sql);
			if(c != null && c.moveToFirst()) {
				do {
					l.add(readReport(c));
				} while(c.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if(c != null) c.close();
		}
		return l;
	}

	/**
	 * Same filter, loop and result as getSentReports.
	 */
	public List querySentReports(int product) {
		List l = new ArrayList();
		String sql = "select * from report WHERE product=" + product + " AND (sendType=1 OR sendType=2)";
		
		Cursor c = null;
		try {
			ReportDatabase db = ReportDatabase.getInstance(context);
			c = db.query(sql);
			if(c != null && c.moveToFirst()) {
				do {
					l.add(readReport(c));
				} while(c.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if(c != null) c.close();
		}
		return l;
	}
	
	public ReportRecord getReport(int id) {
		ReportRecord r = null;
		String sql = "select * from report where report_id=" + id;
		Cursor c = null;
		try {
		ReportDatabase db = ReportDatabase.getInstance(context);
		c = db.query(sql);
		// Only the first matching row is read; r stays null when nothing matches or the query
		// throws.
		if(c != null && c.moveToFirst()) {
			r = readReport(c); 
		}
		} catch (Exception e) {
		} finally {
			if(c != null) c.close();
		}
		
		return r;
	}
	
	/**
	 * Columns are looked up by name, so their order in the table does not matter; columns data1 to
	 * data10 fill data[0] to data[9].
	 */
	private ReportRecord readReport(Cursor c) {
		int id = c.getInt(c.getColumnIndex("report_id"));
		// The constructor stamps the current time and a count of 1; both are overwritten next by
		// the stored values.
		ReportRecord r = new ReportRecord(id);
		r.count = c.getInt(c.getColumnIndex("count"));
		r.time = c.getLong(c.getColumnIndex("time"));
		r.reportType = c.getInt(c.getColumnIndex("reportType"));
		r.product = c.getInt(c.getColumnIndex("product"));
		r.sendType = c.getInt(c.getColumnIndex("sendType"));
		r.extra = c.getString(c.getColumnIndex("extra"));
		r.data[0] = c.getString(c.getColumnIndex("data1"));
		r.data[1] = c.getString(c.getColumnIndex("data2"));
		r.data[2] = c.getString(c.getColumnIndex("data3"));
		r.data[3] = c.getString(c.getColumnIndex("data4"));
		r.data[4] = c.getString(c.getColumnIndex("data5"));
		r.data[5] = c.getString(c.getColumnIndex("data6"));
		r.data[6] = c.getString(c.getColumnIndex("data7"));
		r.data[7] = c.getString(c.getColumnIndex("data8"));
		r.data[8] = c.getString(c.getColumnIndex("data9"));
		r.data[9] = c.getString(c.getColumnIndex("data10"));
		return r;
	}
	
	public boolean hasReport(int reportId) {
		String sql = "select * from report where report_id=" + reportId;
		Cursor c = null;
		try {
			c = ReportDatabase.getInstance(context).query(sql);
			// The return inside try still runs the finally, so the cursor is closed whether or not
			// rows were found.
			return (c != null && c.getCount() > 0);
		} catch (Exception e) {
		} finally {
			if(c != null) c.close();
		}
		return false;
	}
	
	public long insertReport(ContentValues values) {
		long n = -1L;
		try {
			// n stays -1 when the insert throws.
			n = ReportDatabase.getInstance(context).insert("report", values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}
	
	public int deleteReport(int reportId) {
		int n = -1;
		try {
			// The id is bound to the "?" placeholder rather than joined into the SQL text.
			String[] args = new String[] { ""+reportId };
			n = ReportDatabase.getInstance(context).delete("report", "report_id=?", args);
		} catch (Exception e) {
		}
		return n;
	}
	
	public int incrementCount(int reportId) {
		int n = -1;
		
		ReportRecord r = getReport(reportId);
		if(r == null) return n;
		
		ContentValues v = new ContentValues();
		// The new count is derived from the value just read: a stored count of 4 is written back
		// as 5.
		v.put("count", Integer.valueOf(r.count + 1));
		
		String[] args = new String[] { ""+reportId };
		
		try {
			n = ReportDatabase.getInstance(context).update("report", v, "report_id=?", args);
		} catch (Exception e) {
		}
		return n;
	}
	
	public int updateReportData(int reportId, String date) {
		int n = -1;
		
		ReportRecord r = getReport(reportId);
		if(r == null) return n;
		
		// data1 holds a counter and data2 a running total; stored "2" and "300" with date "50"
		// become "3" and "350". These parses sit outside the try, so non-numeric text throws
		// NumberFormatException to the caller.
		int count = Integer.parseInt(r.data[0]) + 1;
		long downloadSize = Long.parseLong(r.data[1]) + Long.parseLong(date);
		
		ContentValues v = new ContentValues();
		v.put("data1", String.valueOf(count));
		v.put("data2", String.valueOf(downloadSize));
		
		String[] args = new String[] { ""+reportId };
		
		try {
			n = ReportDatabase.getInstance(context).update("report", v, "report_id=?", args);
		
		} catch (Exception e) {
		}
		return n;
	}

}
