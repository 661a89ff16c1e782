// Stand-in for the StartApp ad SDK: the event types and filter bases that its bundled filter
// package (com.startapp.sdk.filter) builds on. The stand-in SDK raises no events itself.
package com.startapp.sdk.adsbase.infoevents;

public class InfoEvent {

    private final InfoEventCategory category;

    public InfoEvent(InfoEventCategory category) {
        this.category = category;
    }

    public InfoEventCategory getCategory() {
        return category;
    }
}
