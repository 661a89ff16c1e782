/*
 * Parcelable.Creator for PhoneStateEntity: createFromParcel delegates to the entity's protected
 * Parcel constructor, and newArray returns a typed array of the requested length.
 */
package com.solviren.master.main.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneStateEntityCreator implements Parcelable.Creator {
    PhoneStateEntityCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readEntity(parcel);
    }

    public final PhoneStateEntity readEntity(Parcel parcel) {
        return new PhoneStateEntity(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newEntityArray(size);
    }

    public final PhoneStateEntity[] newEntityArray(int size) {
        return new PhoneStateEntity[size];
    }
}
