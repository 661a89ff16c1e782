/*
 * A Parcelable creator for Rule that delegates reading to Rule's Parcel constructor; newArray
 * allocates Rule arrays of the requested size.
 */
package newpackage.tmsdk.common.module.netsetting;

import android.os.Parcel;
import android.os.Parcelable;

final class RuleCreator implements Parcelable.Creator<Rule> {

	@Override
	public Rule[] newArray(int size) {
		return new Rule[size];
	}

	@Override
	public Rule createFromParcel(Parcel source) {
		Rule rule = new Rule(source);
		return rule;
	}
}
