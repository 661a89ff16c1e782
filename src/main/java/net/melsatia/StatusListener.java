/*
 * Callback that receives a status code and extra text.
 */
package net.melsatia;

public interface StatusListener {
	public void onStatus(int netSy, String ext);
}
