// Stand-in for the StartApp ad SDK: the event types and filter bases that its bundled filter
// package (com.startapp.sdk.filter) builds on. The stand-in SDK raises no events itself.
package com.startapp.sdk.adsbase.infoevents;

/** The stand-in SDK reports no info events, so it knows no categories and finds no name. */
public enum InfoEventCategory {
    ;

    public static InfoEventCategory fromName(String name) {
        for (InfoEventCategory c : values()) {
            if (c.name().equals(name)) {
                return c;
            }
        }
        return null;
    }
}
