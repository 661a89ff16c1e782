/*
 * Bound service that hands clients a binder stub and handles a force-quit start action. A force
 * quit stops LockerManager, sets forceQuit, and either notifies the registered remote callback or
 * sends handler message 2 itself. Once forceQuit is set, a later unbind also sends message 2, and
 * a binder death sends message 4. initApp performs app setup: configuration, ad SDK, first-start
 * time, version tracking and performance monitors.
 */
package com.bridera.lockersuit.fg;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.zalvovik.ad.AdSdk;
import com.zalvovik.ad.callback.AdCallbacks;
import com.bridera.ipc.ForegroundServiceStub;
import com.bridera.ipc.RemoteCallback;
import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.config.ConfigManager;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.performance.PerformanceMonitor;

public class LockerForegroundService extends Service implements IBinder.DeathRecipient {
	/**
	 * One stub per service instance is returned for every bind.
	 */
	private ForegroundServiceStub binder = new ServiceBinder(this);
	ClientService clientService;
	boolean forceQuit = false;
	Handler handler = new ServiceHandler(this);
	ConnectionHelper connectionService;
	RemoteCallback remoteCallback;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The global context is set only if nothing set it earlier.
		if (GlobalConfig.getContext() == null) {
			GlobalConfig.setContext(getApplicationContext());
		}
		clientService = new ClientService(this);
		connectionService = new ConnectionHelper(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (forceQuit) {
			// quit message
			handler.sendEmptyMessage(2);
		}
		// Returning true asks the system to call onRebind when clients bind again.
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Any intent with an action returns START_NOT_STICKY, even an unrecognized one; a null
		// intent or an intent without an action gets Service's default result.
		int ret = START_NOT_STICKY;
		if (intent != null && intent.getAction() != null) {
			if (intent.getAction().equals("com.bridera.lockersuit.bg.FOREGROUND_FORCE_QUIT")) {
					quitForeground();
			}
		} else {
			ret = super.onStartCommand(intent, flags, startId);
		}
		return ret;
	}
	
	final void initApp() {
		AppEnvironment config = GlobalConfig.createContextConfig(getApplicationContext());
		ConfigManager.init(getApplicationContext(),false);
		ConfigManager.setContextConfig(config);
		AdSdk.init(getApplicationContext(), GlobalConfig.getChannel(getApplicationContext()));

		// Zero means no first-start time is recorded yet, so it is stored only once.
		if (PrefsHelper.getInstance(getApplicationContext()).getFirstStartTime() == 0L) {
			PrefsHelper.getInstance(getApplicationContext()).setFirstStartTime(System.currentTimeMillis());
		}
		int versionCode = getVersionCode();
		saveVersionCode(versionCode);

        AdCallbacks.initListener = new AdInitListener(this);
        initPerformanceMonitor();
	}

    private int getVersionCode() {
		// Falls back to 1 if the package lookup fails.
		int versionCode = 1;
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private void saveVersionCode(int versionCode) {
		int lastVersionCode = PrefsHelper.getInstance(LockerForegroundService.this).getLastVersionCode();

		// Only an increase sets the upgraded flag; a downgrade updates the stored code without
		// flagging it. For example, last 5 and current 7 sets the flag and stores 7, while last 7
		// and current 7 changes nothing.
		if (lastVersionCode < versionCode) {
			PrefsHelper.getInstance(LockerForegroundService.this).setUpgraded(true);
		}

		if (lastVersionCode != versionCode) {
			PrefsHelper.getInstance(LockerForegroundService.this).setLastVersionCode(versionCode);
		}
	}

	private void quitForeground() {
		try {
			// A failure to stop is logged, and the quit still proceeds.
			LockerManager.getInstance().stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		forceQuit = true;
		// If onForceQuit throws, no quit message is sent here, but forceQuit is already set, so a
		// later unbind still sends it.
		if (remoteCallback != null) {
			try {
				remoteCallback.onForceQuit();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			// quit message
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void binderDied() {
		// remote side died
		handler.sendEmptyMessage(4);
	}

    private void initPerformanceMonitor() {
        LockerLog.debug("LockerForegroundService", "initPerformanceMonitor");
        PerformanceMonitor performanceMonitor = new PerformanceMonitor(getApplicationContext());
        // Two log monitors are registered before start so both are active from the first sample.
        performanceMonitor.addMonitor(true, new MemoryLogListener(this));
        performanceMonitor.addMonitor(true, new ThreadLogListener(this));
        performanceMonitor.start();
    }
}
