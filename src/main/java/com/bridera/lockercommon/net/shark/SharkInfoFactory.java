package com.bridera.lockercommon.net.shark;

import android.content.Context;

import com.bridera.lockercommon.net.Protocol.MShark.CSRegist;
import com.bridera.lockercommon.net.jecstruct.Sharkfin;

/**
 * Builds the structs of a registration with the cloud.
 */
public class SharkInfoFactory {
	private static final SharkInfoFactory instance = new SharkInfoFactory();

	public static SharkInfoFactory getInstance() {
		return instance;
	}

	public CSRegist buildRegist(Context context) {
		return new CSRegist();
	}

	public Sharkfin buildSharkfin(boolean isGodMode) {
		return new Sharkfin();
	}
}
