package com.bridera.lockersuit.eventcenter.model;

/**
 * The event center's search opened.
 */
public class ECSearchOpenEvent {
}
