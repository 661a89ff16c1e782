package com.bridera.lockersuit.eventcenter.model;

/**
 * The home page's edit button: opens the card editor.
 */
public class ECRefreshEvent {
}
