// Stand-in for the StartApp ad SDK: the event types and filter bases that its bundled filter
// package (com.startapp.sdk.filter) builds on. The stand-in SDK raises no events itself.
package com.startapp.sdk.adsbase;

public interface EventFlags {

    int getFlags();
}
