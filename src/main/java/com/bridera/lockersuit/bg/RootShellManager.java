package com.bridera.lockersuit.bg;

import com.solviren.kinguser.service.RootShellApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the root tool's shell once the background service has bound it, and tells those waiting
 * for it.
 */
public class RootShellManager {
	public interface ReadyListener {
		void onRootShellReady(RootShellApi shell);
	}

	private static RootShellApi rootShell;
	private static final List<ReadyListener> listeners = new ArrayList<ReadyListener>();

	public static synchronized void setRootShell(RootShellApi shell) {
		rootShell = shell;
	}

	public static synchronized RootShellApi getRootShell() {
		return rootShell;
	}

	public static synchronized void addListener(ReadyListener listener) {
		listeners.add(listener);
	}

	public static void onRootShellReady() {
		List<ReadyListener> copy;
		RootShellApi shell;
		synchronized (RootShellManager.class) {
			copy = new ArrayList<ReadyListener>(listeners);
			shell = rootShell;
		}
		if (shell == null) {
			return;
		}
		for (ReadyListener listener : copy) {
			listener.onRootShellReady(shell);
		}
	}
}
