/*
 * A Parcelable creator that reads an MMatchSysResult field by field: five ints in a fixed order,
 * then an array of MRuleTypeID objects. A Parcel is read sequentially, so this order must match
 * the order in which the parcel was written.
 */
package newpackage.tmsdk.common.module.intelli_sms;

import android.os.Parcel;
import android.os.Parcelable;

import newpackage.tmsdk.common.module.intelli_sms.bumblebee.MRuleTypeID;

final class MMatchSysResultCreator implements
		Parcelable.Creator<MMatchSysResult> {

	@Override
	public MMatchSysResult createFromParcel(Parcel source) {
		MMatchSysResult ms = new MMatchSysResult();
		ms.finalAction = source.readInt();
		ms.contentType = source.readInt();
		ms.matchCount = source.readInt();
		ms.score = source.readInt();
		ms.actionReason = source.readInt();
		// The MRuleTypeID class loader is needed to unmarshal the elements. readArray yields an
		// Object[], so each element is cast into a typed array below. A null or empty array leaves
		// ruleTypeIds at its default.
		Object[] ids = source.readArray(MRuleTypeID.class.getClassLoader());
		if (ids != null && ids.length > 0) {
			int len = ids.length;
			MRuleTypeID[] idArray = new MRuleTypeID[len];
			for (int i = 0; i < len; ++i) {
				idArray[i] = (MRuleTypeID) ids[i];
			}
			ms.ruleTypeIds = idArray;
		}
		return ms;
	}

	@Override
	public MMatchSysResult[] newArray(int size) {
		return new MMatchSysResult[size];
	}

}
