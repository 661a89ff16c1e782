package com.solviren.common.filesystem.storage.event;

/**
 * Encodes report parameter values into the one string a report carries: the values joined by
 * ';', a null value as empty.
 */
public final class ParamsEncoder {
    private ParamsEncoder() {
    }

    public static String encode(String[] values) {
        if (values == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0)
                sb.append(';');
            if (values[i] != null)
                sb.append(values[i]);
        }
        return sb.toString();
    }
}
