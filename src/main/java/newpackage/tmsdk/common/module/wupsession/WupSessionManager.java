/*
 * A manager of type 1 that, on init, stores the context and builds a WupSessionHelper from it;
 * that helper loads the persisted session state.
 */
package newpackage.tmsdk.common.module.wupsession;

import android.content.Context;

import newpackage.tmsdk.common.manager.BaseManager;

final class WupSessionManager extends BaseManager {
	private WupSessionHelper helper;
	public static String tag = "WupSessionManagerImpl";
	private Context context;

	@Override
	public void init(Context ctx) {
		context = ctx;
		helper = new WupSessionHelper(context);
	}

	@Override
	public int getType() {
		return 1;
	}

}
