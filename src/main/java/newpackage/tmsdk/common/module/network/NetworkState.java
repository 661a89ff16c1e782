/*
 * Declares a single query that returns the current NetworkInfo, implemented by NetworkStateImpl.
 */
package newpackage.tmsdk.common.module.network;

import android.net.NetworkInfo;

public abstract interface NetworkState {
	public abstract NetworkInfo getNetworkInfo();

}
