package com.bridera.lockercommon.net.request;

/**
 * The servant and function a request is addressed to.
 */
public class RequestTarget {
	public final String servant;
	public final String function;

	public RequestTarget(String servant, String function) {
		this.servant = servant;
		this.function = function;
	}
}
