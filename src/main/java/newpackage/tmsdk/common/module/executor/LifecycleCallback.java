/*
 * Declares a pair of no-argument hooks, onStart and onStop.
 */
package newpackage.tmsdk.common.module.executor;

public abstract interface LifecycleCallback {
	public abstract void onStart();

	public abstract void onStop();
}
