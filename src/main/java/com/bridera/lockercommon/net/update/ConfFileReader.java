package com.bridera.lockercommon.net.update;

import com.bridera.lockercommon.net.Protocol.MConfigUpdate.ClientConfInfo;
import com.bridera.lockercommon.util.FileHeader;
import com.bridera.lockercommon.util.HeaderParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Tells the cloud which version of a config file the client holds, from the file's header.
 */
public class ConfFileReader {

	/**
	 * The id comes from the file name ("40440.dat"). Returns null when the file is missing, its
	 * name has no numeric id or its header can't be read.
	 */
	public static ClientConfInfo readClientConf(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		FileInputStream in = null;
		try {
			String name = file.getName();
			int dot = name.indexOf('.');
			int fileId = Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
			in = new FileInputStream(file);
			FileHeader header = HeaderParser.parse(in);
			ClientConfInfo conf = new ClientConfInfo();
			conf.fileId = fileId;
			conf.md5Bin = header.getDigest();
			conf.timestamp = header.getTimestamp();
			return conf;
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
