/*
 * Parcelable creator that rebuilds ScaleLayout.State objects from a parcel; the untyped
 * createFromParcel and newArray overrides delegate to the typed createState and newStateArray.
 */
package com.solviren.kingmaster.baseui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class ScaleLayoutStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return createState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }

    public ScaleLayout.State createState(Parcel in) {
        return new ScaleLayout.State(in);
    }

    public ScaleLayout.State[] newStateArray(int size) {
        return new ScaleLayout.State[size];
    }
}
