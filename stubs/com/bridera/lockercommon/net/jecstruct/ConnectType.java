// Stand-in for the connection-type enum of the maker's cloud protocol (JCE), with the values
// its callers name.
package com.bridera.lockercommon.net.jecstruct;

public enum ConnectType {
	CT_NONE, CT_WIFI, CT_MOBILE
}
