/*
 * Builds and escapes the pipe-separated field layout used for report parameters, and maps data
 * indexes to column names. Callers take the 23 base fields, overlay their data from index 13,
 * escape each field and join the fields with "|".
 */
package com.bridera.lockercommon.app;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

public class ReportUtil {
	public static String[] buildReportFields(String appVer, String channel,
			String reportSwitch) {
		// Slots 12 to 22 start empty; fillFields writes caller data into 13 onward.
		String[] fields = new String[23];
		fields[0] = "0";
		fields[1] = "1";
		fields[2] = escapeField(Build.FINGERPRINT);
		fields[3] = "";
		fields[4] = escapeField(Build.BRAND);
		fields[5] = escapeField(Build.MODEL);
		fields[6] = escapeField(Build.VERSION.SDK);
		fields[7] = System.currentTimeMillis() + "";
		fields[8] = "-1";
		fields[9] = appVer;
		// A null or blank channel becomes "0"; reportSwitch only defaults to "0" when null.
		if (channel == null || channel.trim().length() == 0) {
			fields[10] = "0";
		} else {
			fields[10] = channel;
		}
		if (reportSwitch == null) {
			fields[11] = "0";
		} else {
			fields[11] = reportSwitch;
		}
		fields[12] = "";
		fields[13] = "";
		fields[14] = "";
		fields[15] = "";
		fields[16] = "";
		fields[17] = "";
		fields[18] = "";
		fields[19] = "";
		fields[20] = "";
		fields[21] = "";
		fields[22] = "";
		return fields;
	}

	private static String replaceIfNotBlank(String target, String replace,
			String fields) {
		// Blank or whitespace-only strings are returned unchanged.
		if (!isBlank(fields))
			return fields.replace(target, replace);
		return fields;
	}

	private static boolean isBlank(String fields) {
		return fields == null || fields.trim().length() == 0;
	}

	/**
	 * Percent-encodes the separators so a value cannot split a record: "a|b;c" becomes
	 * "a%7Cb%3Bc"; null becomes an empty string.
	 */
	public static String escapeField(String field) {
		if (field == null)
			return "";
		field = replaceIfNotBlank(";", "%3B", field);
		field = replaceIfNotBlank("|", "%7C", field);
		field = replaceIfNotBlank("\n", "%0A", field);
		return field;
	}

	/**
	 * Fills the given array in place and returns it; arrays not 23 long and null data come back
	 * untouched. More than 10 data entries run past index 22 and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] fillFields(String[] fields, String[] data) {
		if (fields == null || fields.length != 23)
			return fields;
		if (data == null) {
			return fields;
		}
		int index = 13;
		int ii = data.length;
		for (int i = 0; i < ii; i++) {
			fields[index++] = data[i];
		}
		return fields;
	}

	/**
	 * True if extra or any of data1 to data10 holds a non-empty string.
	 */
	public static boolean hasData(ContentValues newValues) {
		String extra = newValues.getAsString("extra");
		if (!TextUtils.isEmpty(extra))
			return true;
		int count = 10;
		for (int i = 0; i < count; i++) {
			String value = newValues.getAsString(dataColumnName(i));
			if (!TextUtils.isEmpty(value))
				return true;
		}
		return false;
	}

	/**
	 * Indexes 0 to 9 map to data1 to data10; any other index returns null.
	 */
	public static String dataColumnName(int index) {
		String columnName = null;
		switch (index) {
		case 0:
			columnName = "data1";
			break;
		case 1:
			columnName = "data2";
			break;
		case 2:
			columnName = "data3";
			break;
		case 3:
			columnName = "data4";
			break;
		case 4:
			columnName = "data5";
			break;
		case 5:
			columnName = "data6";
			break;
		case 6:
			columnName = "data7";
			break;
		case 7:
			columnName = "data8";
			break;
		case 8:
			columnName = "data9";
			break;
		case 9:
			columnName = "data10";
			break;
		}
		return columnName;
	}

}
