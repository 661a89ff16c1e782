package com.bridera.lockercommon.net.request;

import android.os.Build;

import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.CSConfInfo;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

/**
 * Sends a channel's requests through the shark network layer and keeps the cloud's answer on the
 * request. A send returns the layer's error code, 0 on success.
 */
class RequestSession {
	static final int CMD_CONF_UPDATE = 110;

	private final AppEnvironment env;
	volatile boolean reporting;

	RequestSession(AppEnvironment env) {
		this.env = env;
	}

	String phoneType() {
		return Build.MODEL;
	}

	HashMap<String, Object> userInfo() {
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("product", env.getProductId());
		info.put("channel", env.getChannel());
		info.put("version", env.getVersion());
		return info;
	}

	String suiKey() {
		return env.getProductId() + "_" + env.getVersion();
	}

	int send(JceRequest req, boolean needGuid, CloudApi api) {
		return send(req, api);
	}

	int send(final JceRequest req, CloudApi api) {
		final int[] result = { NetworkRequester.ERR_NO_ANSWER };
		NetworkRequester.getInstance().request(req.cmdId, req, null, new NetworkResponseCallback() {
			@Override
			public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
				req.response = answer;
				result[0] = errCode != 0 ? errCode : retCode;
			}
		});
		return result[0];
	}

	/**
	 * Reads the answer into template and returns it, or null when there is no answer.
	 */
	Object read(JceStruct response, String name, JceStruct template) {
		if (response == null) {
			return null;
		}
		template.readFrom(new JceInputStream(response.toByteArray()));
		return template;
	}

	int update(CSConfInfo info, AtomicReference inInfoOut, CloudApi api, boolean isGodMode) {
		JceRequest req = RequestFactory.create(CMD_CONF_UPDATE);
		req.params.put("phonetype", phoneType());
		req.params.put("userinfo", userInfo());
		req.params.put("req", info);
		int nRet = send(req, api);
		if (nRet == 0 && inInfoOut != null) {
			inInfoOut.set(req.response);
		}
		return nRet;
	}
}
