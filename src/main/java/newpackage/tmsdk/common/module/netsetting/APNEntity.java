/*
 * A Parcelable holder for an APN record made of four strings (id, apn, type and current).
 * writeToParcel and the Parcel constructor handle them in the same order, and APNEntityCreator
 * serves as CREATOR.
 */
package newpackage.tmsdk.common.module.netsetting;

import android.os.Parcel;
import android.os.Parcelable;

import newpackage.com.tmsdk.common.BaseEntity;

public final class APNEntity extends BaseEntity implements Parcelable {

	private static final long serialVersionUID = -5443288748729942373L;

	public String id;

	public String apn;

	public String type;

	public String current;

	/**
	 * Empty
	 */
	public APNEntity() {
	}

	/**
	 * Used by APNEntityCreator. The read order must mirror writeToParcel exactly, or the fields
	 * would receive each other's values.
	 */
	APNEntity(Parcel src) {
		this.id = src.readString();
		this.apn = src.readString();
		this.type = src.readString();
		this.current = src.readString();
	}

	public static final Parcelable.Creator<APNEntity> CREATOR = new APNEntityCreator();

	@Override
	public int describeContents() {
		// Returns 0 because the parcelled content holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(apn);
		dest.writeString(type);
		dest.writeString(current);
	}
}
