// Stand-in for the TMS SDK's SMS match result (not served by any registry).
package newpackage.tmsdk.common.module.intelli_sms;

import android.os.Parcel;
import android.os.Parcelable;

import newpackage.tmsdk.common.module.intelli_sms.bumblebee.MRuleTypeID;

/**
 * Parcelled in the order MMatchSysResultCreator reads it: five ints, then the rule ids.
 */
public final class MMatchSysResult implements Parcelable {
    public static final Parcelable.Creator<MMatchSysResult> CREATOR = new MMatchSysResultCreator();
    public int finalAction;
    public int contentType;
    public int matchCount;
    public int score;
    public int actionReason;
    public MRuleTypeID[] ruleTypeIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finalAction);
        dest.writeInt(contentType);
        dest.writeInt(matchCount);
        dest.writeInt(score);
        dest.writeInt(actionReason);
        dest.writeArray(ruleTypeIds);
    }
}
