/*
 * Carries one app's package, name, memory use and battery use between processes as a Parcelable,
 * and can also be Java-serialized. Only four fields cross a Parcel: pkg, name, memory (long) and
 * battery (int), written and read in that order. The alive and check flags and the drawable are
 * not parcelled, so a copy rebuilt through CREATOR has them at their defaults (false, false,
 * null).
 */
package com.solviren.master.main.mode;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 类描述  app 实体
 */
public class AppEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Android finds this field by name to unparcel AppEntity; AppEntityCreator calls the protected
     * Parcel constructor.
     */
    public static final Creator CREATOR = new AppEntityCreator();

    /**
     * These two flags stay local to one process, since neither writeToParcel nor the Parcel
     * constructor touches them.
     */
    private boolean mIsAlive = false;
    private boolean mIsCheck = false;

    private String mAppPkg;
    private String mAppName;
    private long mMemoryHold;
    /**
     * The icon is never written to a Parcel, so it must be set again after crossing a process.
     */
    private Drawable mAppDrawable;
    private int mBatteryConsume;

    public AppEntity() {
    }

    /**
     * Reads must follow writeToParcel exactly: string, string, long, int. A null parcel leaves
     * every field at its default.
     */
    protected AppEntity(Parcel parcel) {

        if(parcel == null){
            return ;
        }

        mAppPkg = parcel.readString();
        mAppName = parcel.readString();
        mMemoryHold = parcel.readLong();
        mBatteryConsume = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(parcel == null){
            return ;
        }

        // Any field added to this sequence must be read at the same position in the Parcel
        // constructor.
        parcel.writeString(mAppPkg);
        parcel.writeString(mAppName);
        parcel.writeLong(mMemoryHold);
        parcel.writeInt(mBatteryConsume);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Also prints the two flags, which is useful for seeing selection state that a Parcel copy
        // would lose.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer
                .append("mAppPkg：").append(mAppPkg).append(";")
                .append("mAppName：").append(mAppName).append(";")
                .append("mMemoryHold：").append(mMemoryHold).append(";")
                .append("mBatteryConsume：").append(mBatteryConsume).append(";")
                .append("mIsAlive：").append(mIsAlive).append(";")
                .append("mIsCheck：").append(mIsCheck).append(";")

        ;

        return stringBuffer.toString();
    }

    public String getAppPkg() {
        return mAppPkg;
    }

    public void setAppPkg(String appPkg) {
        mAppPkg = appPkg;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public long getMemoryHold() {
        return mMemoryHold;
    }

    public void setMemoryHold(long memoryHold) {
        mMemoryHold = memoryHold;
    }
    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean check) {
        mIsCheck = check;
    }
}
