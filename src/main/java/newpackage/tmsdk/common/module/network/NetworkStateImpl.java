/*
 * A manager that answers network-state queries. init stores the context, its PackageManager and an
 * X.509 CertificateFactory. getNetworkInfo then asks ConnectivityManager for the active network
 * through that stored context, so init must have run first.
 */
package newpackage.tmsdk.common.module.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import newpackage.pelmelix.common.manager.BaseManager;
import newpackage.tmsdk.common.utils.TmsLog;

public final class NetworkStateImpl extends BaseManager implements NetworkState {
	private PackageManager packageManager = null;
	private Context context = null;

	private CertificateFactory certificateFactory = null;

	@Override
	public void init(Context context) {
		this.context = context;

		this.packageManager = context.getPackageManager();

		try {
			// If X.509 is unavailable, the exception is swallowed and certificateFactory stays
			// null.
			certificateFactory = CertificateFactory.getInstance("X.509");
		} catch (CertificateException e) {
		}
	}

	@Override
	public NetworkInfo getNetworkInfo() {
		// The result stays null when no network is active or when the lookup throws; the exception
		// is only logged.
		NetworkInfo networkInfo = null;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService("connectivity");
			networkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Exception e) {
			TmsLog.d("getActiveNetworkInfo",
					" getActiveNetworkInfo NullPointerException---" + " \n"
							+ e.getMessage());
		}
		return networkInfo;
	}
}
