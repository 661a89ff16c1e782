/*
 * Hook that lets ReportTask skip records by report id; true means the record is not uploaded.
 */
package com.bridera.lockercommon.app;

public interface ReportFilter {
	boolean isFiltered(int reportId);
}
