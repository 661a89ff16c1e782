package com.bridera.lockerexternal.component;

/**
 * The ad unit ids of the locker's ad places, in the order the host passes them.
 */
public class AdUnit {
	public final String unitId;
	public final String boostUnitId;
	public final String adUnitId;
	public final String[] units;

	public AdUnit(String unitId, String boostUnitId, String adUnitId, String unit4, String unit5, String unit6,
			String unit7, String unit8) {
		this.unitId = unitId;
		this.boostUnitId = boostUnitId;
		this.adUnitId = adUnitId;
		this.units = new String[] { unitId, boostUnitId, adUnitId, unit4, unit5, unit6, unit7, unit8 };
	}
}
