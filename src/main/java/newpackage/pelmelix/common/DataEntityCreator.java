/*
 * Rebuilds DataEntity objects from a Parcel for the Parcelable machinery. The untyped
 * createFromParcel and newArray hand off to the typed createEntity and createArray.
 */
package newpackage.pelmelix.common;

import android.os.Parcel;
import android.os.Parcelable;

final class DataEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return this.createEntity(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return this.createArray(size);
    }

    public DataEntity createEntity(Parcel parcel)
    {
        return new DataEntity(parcel);
    }

    public DataEntity[] createArray(int size)
    {
        return new DataEntity[size];
    }
}
