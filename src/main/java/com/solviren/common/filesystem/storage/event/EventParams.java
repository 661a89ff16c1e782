package com.solviren.common.filesystem.storage.event;

/**
 * The report parameter string of an event's values (see ParamsEncoder).
 */
public final class EventParams {
    private EventParams() {
    }

    public static String from(String[] values) {
        return ParamsEncoder.encode(values);
    }
}
