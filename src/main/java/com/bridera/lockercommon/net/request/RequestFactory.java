package com.bridera.lockercommon.net.request;

/**
 * Requests of the commands that need no named target.
 */
class RequestFactory {
	static JceRequest create(int cmdId) {
		return new JceRequest(cmdId, null);
	}
}
