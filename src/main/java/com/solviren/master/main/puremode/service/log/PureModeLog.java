package com.solviren.master.main.puremode.service.log;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One entry of the pure-mode log: what happened (its action type), when, to which packages, and
 * whether it marks the start of a purify. The log page highlights entries while it shows them.
 */
public class PureModeLog implements Parcelable {
    private int type;
    private long time;
    private String[] packages;
    private boolean start;
    private boolean highlighted;

    public PureModeLog(int type, long time, String[] packages, boolean start) {
        this.type = type;
        this.time = time;
        this.packages = packages == null ? new String[0] : packages;
        this.start = start;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public long getTimestamp() {
        return time;
    }

    public String[] getPackages() {
        return packages;
    }

    /** The packages the entry is about. */
    public String[] getData() {
        return packages;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** The minute of the entry; entries of one minute form one group on the log page. */
    public String getTimeText() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** One line of the log file: type, time, start flag and the packages, tab separated. */
    String toLine() {
        return type + "\t" + time + "\t" + (start ? 1 : 0) + "\t" + TextUtils.join(",", packages);
    }

    static PureModeLog fromLine(String line) {
        String[] parts = line.split("\t", -1);
        if (parts.length < 4) {
            return null;
        }
        try {
            String[] pkgs = parts[3].length() == 0 ? new String[0] : parts[3].split(",");
            return new PureModeLog(Integer.parseInt(parts[0]), Long.parseLong(parts[1]), pkgs, "1".equals(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(time);
        dest.writeStringArray(packages);
        dest.writeInt(start ? 1 : 0);
        dest.writeInt(highlighted ? 1 : 0);
    }

    public static final Creator<PureModeLog> CREATOR = new Creator<PureModeLog>() {
        @Override
        public PureModeLog createFromParcel(Parcel in) {
            PureModeLog log = new PureModeLog(in.readInt(), in.readLong(), in.createStringArray(), in.readInt() != 0);
            log.highlighted = in.readInt() != 0;
            return log;
        }

        @Override
        public PureModeLog[] newArray(int size) {
            return new PureModeLog[size];
        }
    };
}
