// Stand-in for the StartApp ad SDK: the event types and filter bases that its bundled filter
// package (com.startapp.sdk.filter) builds on. The stand-in SDK raises no events itself.
package com.startapp.sdk.filter;

/** A filter over SDK events; the plain one, built from a malformed description, matches nothing. */
public class Filter {

    public boolean matches(Object candidate) {
        return false;
    }
}
