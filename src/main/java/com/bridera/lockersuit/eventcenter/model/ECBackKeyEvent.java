package com.bridera.lockersuit.eventcenter.model;

/**
 * Asks for a back key press (sent off the main thread).
 */
public class ECBackKeyEvent {
}
