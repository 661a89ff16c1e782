package com.bridera.lockercommon.net.update;

/**
 * One file to download in a config update: where it is saved, its type, its url and the server's
 * entry for it.
 */
public class UpdateInfo {
	public String fileName;
	public int type;
	public String url;
	public Object data1;
}
