/*
 * Refreshes the notification center layout returned by NotifyCenterSuperLayout.getSelf, and does
 * nothing when that returns null.
 */
package com.solviren.masterlib.notifycenter.notifydex.scheduler;

import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

final class RefreshRunnable implements Runnable {
	@Override
	public void run() {
		final NotifyCenterSuperLayout layout = NotifyCenterSuperLayout
				.getSelf();
		if (layout != null) {
			layout.refresh();
		}
	}
}
