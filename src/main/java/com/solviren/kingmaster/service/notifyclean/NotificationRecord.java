package com.solviren.kingmaster.service.notifyclean;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One posted notification as the clean and center services pass it between processes: its
 * package, tag and id (which together name it), a key and the notification itself.
 */
public class NotificationRecord implements Parcelable {

    public String packageName;
    public String tag;
    public int id;
    public String key;
    public Notification notification;

    public NotificationRecord() {
    }

    public NotificationRecord(String packageName, String tag, int id, String key, Notification notification) {
        this.packageName = packageName;
        this.tag = tag;
        this.id = id;
        this.key = key;
        this.notification = notification;
    }

    protected NotificationRecord(Parcel in) {
        packageName = in.readString();
        tag = in.readString();
        id = in.readInt();
        key = in.readString();
        if (in.readInt() != 0) {
            notification = Notification.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(tag);
        out.writeInt(id);
        out.writeString(key);
        if (notification != null) {
            out.writeInt(1);
            notification.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationRecord> CREATOR = new Parcelable.Creator<NotificationRecord>() {
        @Override
        public NotificationRecord createFromParcel(Parcel in) {
            return new NotificationRecord(in);
        }

        @Override
        public NotificationRecord[] newArray(int size) {
            return new NotificationRecord[size];
        }
    };
}
