package com.bridera.lockercommon.net.request;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;

/**
 * One cloud request: a command id, its named parameters and, once sent, the cloud's answer.
 */
public class JceRequest extends JceStruct {
	public final int cmdId;
	public final RequestTarget target;
	public HashMap<String, Object> params = new HashMap<String, Object>();
	public JceStruct response;

	public JceRequest(int cmdId, RequestTarget target) {
		this.cmdId = cmdId;
		this.target = target;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(params, 0);
	}

	@Override
	public void readFrom(JceInputStream is) {
	}
}
