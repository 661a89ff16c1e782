/*
 * A Parcelable creator that rebuilds an IntelliSmsCheckResult by handing the parcel to its Parcel
 * constructor; newArray allocates a typed array whose slots are null.
 */
package newpackage.tmsdk.common.module.intelli_sms;

import android.os.Parcel;
import android.os.Parcelable;

final class IntelliSmsCheckResultCreator implements
		Parcelable.Creator<IntelliSmsCheckResult> {

	@Override
	public IntelliSmsCheckResult createFromParcel(Parcel in) {
		return new IntelliSmsCheckResult(in);
	}
 
	@Override
	public IntelliSmsCheckResult[] newArray(int size) {
		return new IntelliSmsCheckResult[size];
	}

}
