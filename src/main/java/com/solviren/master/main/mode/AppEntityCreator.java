/*
 * Parcelable.Creator for AppEntity: createFromParcel builds an entity through its protected Parcel
 * constructor, and newArray returns a typed AppEntity array of the given size.
 */
package com.solviren.master.main.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class AppEntityCreator implements Parcelable.Creator {
    AppEntityCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readEntity(parcel);
    }

    public final AppEntity readEntity(Parcel parcel) {
        return new AppEntity(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newEntityArray(size);
    }

    public final AppEntity[] newEntityArray(int size) {
        return new AppEntity[size];
    }
}
