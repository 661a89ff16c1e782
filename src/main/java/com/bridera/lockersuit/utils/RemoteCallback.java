package com.bridera.lockersuit.utils;

/**
 * A one-shot answer from the locker's background process to a request of the foreground: the
 * background calls callRemote with the request's event and its result.
 */
public abstract class RemoteCallback extends com.bridera.ipc.RemoteCallback.Stub {
	@Override
	public void onForceQuit() {
	}
}
