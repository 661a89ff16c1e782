package com.solviren.master.funcservice.mgr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a call to a function service: result code 0 is success. Written in the order that
 * FuncResultCreator reads: result code, time, extra code, message.
 */
public class FuncResult implements Parcelable {
    public int resultCode;
    public long timestamp;
    public int extraCode;
    public String message;

    public static final Parcelable.Creator CREATOR = new FuncResultCreator();

    public FuncResult() {
    }

    public FuncResult(int resultCode) {
        this.resultCode = resultCode;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeLong(timestamp);
        dest.writeInt(extraCode);
        dest.writeString(message);
    }
}
