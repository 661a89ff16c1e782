/*
 * Holds one battery snapshot (level, scale, charging flag, charge counter, temperature) that can
 * cross process boundaries as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order, and getChargeState maps the level to a charging phase.
 */
package com.bridera.lockersuit;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridera.lockersuit.utils.BatteryUtils$ChargeState;

public class BatteryInfo implements Parcelable {

	public int level;
	public int scale;
	public boolean charging;
	public int chargeCounter;
	public int temperature;

	/**
	 * The Parcelable framework finds this static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new BatteryInfoCreator();

	/**
	 * Compares the raw level without dividing by scale: 45 gives QUICK_CHARGE, 80 gives
	 * CONTINUOUS_CHARGE, and 100 or more gives TRICKLE_CHARGE.
	 */
	public BatteryUtils$ChargeState getChargeState() {
		if (level < 60) {
			return BatteryUtils$ChargeState.QUICK_CHARGE;
		} else if (level < 100) {
			return BatteryUtils$ChargeState.CONTINUOUS_CHARGE;
		} else {
			return BatteryUtils$ChargeState.TRICKLE_CHARGE;
		}
	}

	@Override
	public String toString() {
		return "BatteryInfo: " + " level: " + level + " scale: " + scale + " isCharging: " + charging;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.level);
		dest.writeInt(this.scale);
		// Parcel has no boolean write here, so the flag goes out as one byte, and the reader
		// treats any nonzero byte as true.
		dest.writeByte(charging ? (byte) 1 : (byte) 0);
		dest.writeInt(this.chargeCounter);
		dest.writeInt(this.temperature);
	}

	public BatteryInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; reordering either side would
	 * shift every later value.
	 */
	protected BatteryInfo(Parcel in) {
		this.level = in.readInt();
		this.scale = in.readInt();
		this.charging = in.readByte() != 0;
		this.chargeCounter = in.readInt();
		this.temperature = in.readInt();
	}

}
