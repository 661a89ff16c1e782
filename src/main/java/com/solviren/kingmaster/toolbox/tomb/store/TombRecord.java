/*
 * Holds one parsed dropbox entry name: the full name, the part before the last "@digits." and that
 * number as a long. Records are created only through parse, which returns null for names that do
 * not fit. They order by name, then by timestamp.
 */
package com.solviren.kingmaster.toolbox.tomb.store;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TombRecord implements Comparable
{
    public String fullName;
    public String processName;
    public long timestamp;

    @Override
    public int compareTo(Object another)
    {
        // Casts the argument, so comparing with anything other than a TombRecord throws
        // ClassCastException.
        return compareWith((TombRecord) another);
    }

    private TombRecord(String name, String process, String time)
    {
        fullName = name;
        processName = process;
        // A digit run too long for a long throws NumberFormatException here, which parse catches
        // and turns into null.
        timestamp = Long.valueOf(time).longValue();
    }

    public int compareWith(TombRecord other)
    {
        int result;
        // When either name is null or empty, the records compare as equal, whatever their
        // timestamps are.
        if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(other.processName)) {
            result = processName.compareTo(other.processName);
            if (result == 0) {
                result = timestamp < other.timestamp ? -1 : (timestamp == other.timestamp ? 0 : 1);
            }
        } else {
            result = 0;
        }
        return result;
    }

    // Dropbox entries are named "<process>@<timestamp>.<ext>".
    public static TombRecord parse(String fullName)
    {
        TombRecord record;
        Matcher matcher;

        record = null;
        try {
            Pattern pattern = Pattern.compile("(.*)@([0-9]+)\\.(.*)");
            matcher = pattern.matcher(fullName);
            if (matcher.find() && matcher.groupCount() == 3) {
                record = new TombRecord(fullName, matcher.group(1), matcher.group(2));
            }
        } catch (Throwable e) {
            record = null;
        }
        return record;
    }
}
