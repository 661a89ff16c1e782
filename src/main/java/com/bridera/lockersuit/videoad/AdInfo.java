/*
 * Carries one video ad between Android components as a Parcelable: its key, local path, play state
 * and five optional ElementInfo parts. writeToParcel and the Parcel constructor must use the same
 * field order (two strings, five parcelables, then the int). If either side is reordered, values
 * are read into the wrong fields. reset clears every field so one instance can be reused for
 * another ad.
 */
package com.bridera.lockersuit.videoad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {
    public String adKey;
    public String path;
    public ElementInfo imageInfo;
    public ElementInfo videoInfo;

    public ElementInfo impressionInfo;
    public ElementInfo completionInfo;
    public ElementInfo clickInfo;
    public int playState;

    public AdInfo() {
    }

    /**
     * Returns the object to the state of a freshly built instance: all references null and
     * playState back to its default of 0.
     */
    public void reset() {
        adKey = null;
        path = null;

        imageInfo = null;
        videoInfo = null;
        impressionInfo = null;
        completionInfo = null;
        clickInfo = null;

        playState = 0;
    }

    @Override
    public String toString() {
        return " mAdKey: " + adKey + "\n" + " mPath: " + path + "\n" + " mPlayState: " + playState + "\n" + " mImageInfo: " + imageInfo
                + "\n" + " mVideoInfo: " + videoInfo + "\n" + " mImpressionInfo: " + impressionInfo + "\n" + " mCompletionInfo: "
                + completionInfo + "\n" + " mClickInfo: " + clickInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adKey);
        dest.writeString(this.path);
        dest.writeParcelable(this.imageInfo, flags);
        dest.writeParcelable(this.videoInfo, flags);
        dest.writeParcelable(this.impressionInfo, flags);
        dest.writeParcelable(this.completionInfo, flags);
        dest.writeParcelable(this.clickInfo, flags);
        dest.writeInt(this.playState);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. ElementInfo's class loader is
     * passed so each nested parcelable class can be resolved, and a part written as null comes
     * back as null.
     */
    protected AdInfo(Parcel in) {
        this.adKey = in.readString();
        this.path = in.readString();
        this.imageInfo = in.readParcelable(ElementInfo.class.getClassLoader());
        this.videoInfo = in.readParcelable(ElementInfo.class.getClassLoader());
        this.impressionInfo = in.readParcelable(ElementInfo.class.getClassLoader());
        this.completionInfo = in.readParcelable(ElementInfo.class.getClassLoader());
        this.clickInfo = in.readParcelable(ElementInfo.class.getClassLoader());
        this.playState = in.readInt();
    }

    /**
     * Android looks up this static field by name when it recreates an AdInfo from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AdInfoCreator();
}
