/*
 * A Parcelable creator for APNEntity that delegates reading to its package-private Parcel
 * constructor; newArray allocates arrays of the requested size.
 */
package newpackage.tmsdk.common.module.netsetting;

import android.os.Parcel;
import android.os.Parcelable;

final class APNEntityCreator implements Parcelable.Creator<APNEntity> {
	@Override
	public APNEntity createFromParcel(Parcel src) {
		return new APNEntity(src);
	}

	@Override
	public APNEntity[] newArray(int size) {
		return new APNEntity[size];
	}
}
