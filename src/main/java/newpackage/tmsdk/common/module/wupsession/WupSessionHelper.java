/*
 * Holds session state backed by a PrefsStore named "wup". The constructor caches the stored guid
 * in a static field shared by all instances, normalizes the two device IDs from DeviceUtil,
 * initializes StoreHelper and then loads the two stored timestamps. Those timestamps are volatile,
 * so values written by one thread are visible to reads on other threads.
 */
package newpackage.tmsdk.common.module.wupsession;

import android.content.Context;

import newpackage.tmsdk.common.codec.store.PrefsStore;
import newpackage.tmsdk.common.codec.store.StoreHelper;
import newpackage.tmsdk.common.utils.DeviceUtil;
import newpackage.tmsdk.common.utils.StringUtil;

import pelmelix.common.PELMELIXContext;

class WupSessionHelper {
	private PrefsStore prefs;
	private static String tag = "WupSessionHelperImpl";
	private final String tidKey = "tid";
	private final String mdtidsKey = "mdtids";
	private String deviceId = null;
	private String secondaryDeviceId = null;
	/**
	 * Read once from the PELMELIXContext environment map when the class is initialized.
	 */
	private static final String hostUrl = PELMELIXContext
			.getStrFromEnvMap("host_url");
	private Context context;
	private Object lock = new Object();
	private static String guid = null;
	private volatile long lastFetchTime = 0;
	private volatile long ctsTime = 0;
	private boolean loaded = false;

	public WupSessionHelper(Context context) {
		this.context = context;
		this.prefs = new PrefsStore("wup");
		// The preferences are read only while the static guid is still null, so later instances
		// reuse the value loaded by an earlier one.
		if (guid == null) {
			guid = this.prefs.getString("guid", null);
		}
		this.deviceId = StringUtil.normalize(DeviceUtil.getDeviceId(this.context));
		this.secondaryDeviceId = StringUtil.normalize(DeviceUtil.getSecondaryDeviceId(this.context));
		StoreHelper.init();

		loadTimes();
	}

	private void loadTimes() {
		// Both keys default to 0 when nothing has been stored.
		this.lastFetchTime = this.prefs.getLong("last_ft", 0L);
		this.ctsTime = this.prefs.getLong("cts_td", 0L);
	}
}
