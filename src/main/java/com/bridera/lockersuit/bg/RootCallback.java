package com.bridera.lockersuit.bg;

import com.bridera.lockerexternal.component.RootRequestInterface;

/**
 * When the host got root, the service binds the root tool's shell again.
 */
class RootCallback implements RootRequestInterface.RootCallback {
	final LockerBGService service;

	RootCallback(LockerBGService service) {
		this.service = service;
	}

	@Override
	public void onRootGranted() {
		service.bindRootShell();
	}
}
