package com.bridera.lockersuit.eventcenter.model;

/**
 * The event center's home page came in front: its cards load again.
 */
public class ECHomeOpenEvent {
}
