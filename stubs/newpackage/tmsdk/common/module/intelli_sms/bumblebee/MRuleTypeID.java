// Stand-in for the TMS SDK's SMS rule type id (not served by any registry).
package newpackage.tmsdk.common.module.intelli_sms.bumblebee;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A rule's type and id; parcelled in the order MRuleTypeIDCreator reads them.
 */
public final class MRuleTypeID implements Parcelable {
    public static final Parcelable.Creator<MRuleTypeID> CREATOR = new MRuleTypeIDCreator();
    public int type;
    public int id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
    }
}
