package com.bridera.lockersuit.eventcenter.model;

/**
 * Asks for the soft keyboard.
 */
public class ECShowKeyboardEvent {
}
