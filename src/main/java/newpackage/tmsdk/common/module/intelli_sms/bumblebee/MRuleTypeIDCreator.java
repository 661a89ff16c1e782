/*
 * A Parcelable creator that rebuilds an MRuleTypeID by reading type and then id as ints, so the
 * parcel must have been written in that same order.
 */
package newpackage.tmsdk.common.module.intelli_sms.bumblebee;

import android.os.Parcel;
import android.os.Parcelable;

final class MRuleTypeIDCreator implements
		Parcelable.Creator<MRuleTypeID> {

	@Override
	public MRuleTypeID createFromParcel(Parcel source) {
		MRuleTypeID mrt =new MRuleTypeID();
		mrt.type = source.readInt();
		mrt.id = source.readInt();
		return mrt;
	}

	@Override
	public MRuleTypeID[] newArray(int size) {
		return new MRuleTypeID[size];
	}

}
