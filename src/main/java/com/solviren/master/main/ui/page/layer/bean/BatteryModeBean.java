/*
 * Holds one battery mode's settings as plain int fields with getters and setters, with no range
 * checks. It is Serializable, so a whole mode can be passed or stored as one object.
 */
package com.solviren.master.main.ui.page.layer.bean;

import java.io.Serializable;

/**
 * A new bean starts with -1 in most fields. The lock screen time starts at 30 and the ringer state
 * at 1, so those two carry values before any setter runs.
 */
public class BatteryModeBean implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized with the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 7217857991564701537L;
	// 省电模式Id
	private int mBatteryModeId = -1;
	// 亮度
	private int mBrightness = -1;
	// 锁屏时间
	private int mLockScreen = 30;
	// 铃声
	private int mRingerState = 1;
	// 震动
	private int mVibratorState = -1;
	// 移动网络
	private int mMobileState = -1;
	// WIFI
	private int mWifiState = -1;
	// 蓝牙
	private int mBluetoothState = -1;

	public int getBatteryModeId() {
		return mBatteryModeId;
	}

	/**
	 * Setters accept any int, including values outside the meaning callers expect, so validation
	 * is up to the caller.
	 */
	public void setBatteryModeId(int batteryModeId) {
		mBatteryModeId = batteryModeId;
	}

	public int getBrightness() {
		return mBrightness;
	}

	public void setBrightness(int brightness) {
		mBrightness = brightness;
	}

	public int getLockScreen() {
		return mLockScreen;
	}

	public void setLockScreen(int lockScreen) {
		mLockScreen = lockScreen;
	}

	public int getRingerState() {
		return mRingerState;
	}

	public void setRingerState(int ringerState) {
		mRingerState = ringerState;
	}

	public int getVibratorState() {
		return mVibratorState;
	}

	public void setVibratorState(int vibratorState) {
		mVibratorState = vibratorState;
	}

	public int getMobileState() {
		return mMobileState;
	}

	public void setMobileState(int mobileState) {
		mMobileState = mobileState;
	}

	public int getWifiState() {
		return mWifiState;
	}

	public void setWifiState(int wifiState) {
		mWifiState = wifiState;
	}

	public int getBluetoothState() {
		return mBluetoothState;
	}

	public void setBluetoothState(int bluetoothState) {
		mBluetoothState = bluetoothState;
	}
}
