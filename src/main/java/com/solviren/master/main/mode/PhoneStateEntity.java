/*
 * Holds a snapshot of phone memory, battery level and standby time for passing between processes
 * or serializing. A Parcel carries three floats (total, used, free memory), then the battery int
 * and the standby long, in that order. The two per-process maps are never parcelled, so a copy
 * made through CREATOR has them null.
 */
package com.solviren.master.main.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * 类描述  手机状态实体
 */
public class PhoneStateEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Android looks up CREATOR by name. PhoneStateEntityCreator calls the protected Parcel
     * constructor.
     */
    public static final Creator CREATOR = new PhoneStateEntityCreator();

    private float mTotalMemory;
    private float mUsedMemory;
    private float mFreeMemory;

    //所有进程占用内存
    private Map mAppMemory;
    //所有进程耗电量
    private Map mAppExpendBattery;
    //当前电量
    private int mCurrentBattery;
    //待机时间
    private long mStandbyTime;


    public PhoneStateEntity() {
    }

    /**
     * Must read in the same order as writeToParcel: float, float, float, int, long. A null parcel
     * leaves the zero defaults.
     */
    protected PhoneStateEntity(Parcel parcel) {

        if(parcel == null){
            return ;
        }

        mTotalMemory = parcel.readFloat();
        mUsedMemory = parcel.readFloat();
        mFreeMemory = parcel.readFloat();
        mCurrentBattery = parcel.readInt();
        mStandbyTime = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(parcel == null){
            return ;
        }

        // Extending the parcelled state means adding a write here and a read at the same point in
        // the Parcel constructor.
        parcel.writeFloat(mTotalMemory);
        parcel.writeFloat(mUsedMemory);
        parcel.writeFloat(mFreeMemory);
        parcel.writeInt(mCurrentBattery);
        parcel.writeLong(mStandbyTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer
                .append("mTotalMemory：").append(mTotalMemory).append(";")
                .append("mUsedMemory：").append(mUsedMemory).append(";")
                .append("mFreeMemory：").append(mFreeMemory).append(";")
                .append("mCurrentBattery：").append(mCurrentBattery).append(";")
                .append("mStandbyTime：").append(mStandbyTime).append(";")

        ;

        return stringBuffer.toString();
    }
}
