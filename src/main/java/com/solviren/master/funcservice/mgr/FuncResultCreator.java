/*
 * Rebuilds a FuncResult from a Parcel by reading an int, a long, another int and a string, in that
 * order, into resultCode, timestamp, extraCode and message. The writer must use the same order. A
 * null parcel yields a default FuncResult rather than an exception.
 */
package com.solviren.master.funcservice.mgr;

import android.os.Parcel;
import android.os.Parcelable;

final class FuncResultCreator implements Parcelable.Creator {
    FuncResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readResult(parcel);
    }

    public final FuncResult readResult(Parcel parcel) {
        FuncResult result = new FuncResult();
        if (parcel == null) return result;

        result.resultCode = parcel.readInt();
        result.timestamp = parcel.readLong();
        result.extraCode = parcel.readInt();
        result.message = parcel.readString();
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return newResultArray(size);
    }

    public final FuncResult[] newResultArray(int size) {
        return new FuncResult[size];
    }
}
