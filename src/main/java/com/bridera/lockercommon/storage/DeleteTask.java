/*
 * Runnable that removes one stored report: it parses the first id as a number, lets the provider
 * finish that report, then deletes its row through the provider's dao.
 */
package com.bridera.lockercommon.storage;

class DeleteTask implements Runnable {
	final ReportProvider provider;
	final String[] ids;

	DeleteTask(ReportProvider provider, String[] ids) {
		this.provider = provider;
		this.ids = ids;
	}

	@Override
	public void run() {
		// -1 stands for an id that is missing, null or not a number; any parse failure is caught,
		// and the >= 0 test then skips both calls.
		int reportId = -1;
		try {
			reportId = Integer.parseInt(ids[0]);
		} catch (Exception e) {
		}
		if (reportId >= 0) {
			// The provider's finishReport runs before the row is deleted, so it still sees the
			// report's data.
			this.provider.finishReport(reportId, null, true);
			this.provider.dao.deleteReport(reportId);
		}
	}
}
