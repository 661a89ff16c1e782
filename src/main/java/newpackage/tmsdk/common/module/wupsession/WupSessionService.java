/*
 * A manager that, on init, creates a WupSessionManager, initializes it with the context, and then
 * registers it through setImpl.
 */
package newpackage.tmsdk.common.module.wupsession;

import android.content.Context;

import newpackage.tmsdk.common.manager.BaseManager;

public final class WupSessionService extends BaseManager {
	private WupSessionManager manager;

	@Override
	public void init(Context context) {
		manager = new WupSessionManager();
		manager.init(context);
		setImpl(manager);
	}
}
