package com.bridera.lockersuit.eventcenter.model;

/**
 * Back was pressed on the event center.
 */
public class ECBackPressEvent {
}
