package com.solviren.common.filesystem.storage.event;

/**
 * The report parameter string of the values (see ParamsEncoder).
 */
public final class ParamValueEncoder {
    private ParamValueEncoder() {
    }

    public static String encode(String[] values) {
        return ParamsEncoder.encode(values);
    }

    /** A table of values: each row as encode gives it, the rows joined by '|'. */
    public static String encode(String[][] rows) {
        if (rows == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            if (i > 0)
                sb.append('|');
            sb.append(encode(rows[i]));
        }
        return sb.toString();
    }
}
