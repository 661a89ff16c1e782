/*
 * Carries an int type and a Bundle of extras across a Parcel. The constructor reads the fields in
 * the same order that writeToParcel writes them, and CREATOR builds instances through
 * DataEntityCreator.
 */
package newpackage.pelmelix.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataEntity implements Parcelable {

    /**
     * Raw Creator. Its untyped methods return DataEntity objects and arrays.
     */
    public static final Parcelable.Creator CREATOR = new DataEntityCreator();
    private int type;
    private Bundle extras;

    DataEntity(Parcel parcel) {
        this.type = parcel.readInt();
        this.extras = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeBundle(this.extras);
    }
}
