/*
 * Holds a Parcelable snapshot of a posted notification: its identity fields, text content, a
 * bitmap and the PendingIntent to fire. writeToParcel and the Parcel constructor must handle
 * fields in exactly the same order, because the parcel carries no field names. A field added to
 * one must be added to the other at the same position. Objects are rebuilt from a parcel through
 * CREATOR.
 */
package com.bridera.lockersuit.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationInfo implements Parcelable {

    private static final String TAG = NotificationInfo.class.getSimpleName();

    public int type;
    public int notificationId = -1;
    public String pkgName;
    public String sbnKey;
    public String key;
    public String tag;
    public int flags = 0;
    public long when = 0;

    public String contentTitle;
    public String contentText;
    public String subText;
    public String contentInfo;
    public Bitmap bitmap;

    public PendingIntent pendingIntent;
    /** Icon resource id and the show-when flag of the posted notification; not parcelled. */
    public int icon = -1;
    public boolean showWhen;

    public NotificationInfo() {
    }

    public NotificationInfo(Parcel in) {
        type = in.readInt();
        notificationId = in.readInt();
        key = in.readString();
        tag = in.readString();
        sbnKey = in.readString();
        flags = in.readInt();
        pkgName = in.readString();
        when = in.readLong();
        contentTitle = in.readString();
        contentText = in.readString();
        subText = in.readString();
        contentInfo = in.readString();
        // Parcelables are read with their own class loaders, in the order they were written: the
        // PendingIntent before the bitmap.
        pendingIntent = (PendingIntent) in.readParcelable(PendingIntent.class.getClassLoader());
        bitmap = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public String toString() {
        // The bitmap, icon and showWhen fields are left out of this text.
        return "******************\ntype: " + type + "\n mId: " + notificationId + "\n mKey " + key + "\n mTag " + tag
                + "\n mSbnKey " + sbnKey + "\n mFlags " + flags + "\n mPkgName: " + pkgName + "\n mWhen: " + when
                + "\n mContentTitle: " + contentTitle + "\n mContentText: " + contentText + "\n mSubText: " + subText
                + "\n mContentInfo: " + contentInfo + "\n mPi: " + pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(notificationId);
        out.writeString(key);
        out.writeString(tag);
        out.writeString(sbnKey);
        // The parameter named flags shadows the field. this.flags therefore writes the
        // notification's flags, while the bare flags is passed to writeParcelable as the parcel
        // write flags.
        out.writeInt(this.flags);
        out.writeString(pkgName);
        out.writeLong(when);
        out.writeString(contentTitle);
        out.writeString(contentText);
        out.writeString(subText);
        out.writeString(contentInfo);
        out.writeParcelable(pendingIntent, flags);
        out.writeParcelable(bitmap, flags);
    }

    public static final Parcelable.Creator CREATOR = new NotificationInfoCreator();
}
