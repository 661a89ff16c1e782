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
}
