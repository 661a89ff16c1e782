package com.bridera.lockercommon.net;

import android.os.Bundle;

/**
 * Hears a network transfer: its progress, then its end, with "key_errcode" (0 on success).
 */
public interface NetCallback {

	void onProgress(Bundle bundle);

	void onFinish(Bundle bundle);
}
