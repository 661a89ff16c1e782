package com.bridera.lockersuit.eventcenter.model;

/**
 * The event center's edit page opened.
 */
public class ECEditOpenEvent {
}
