package com.bridera.lockersuit.eventcenter.model;

/**
 * A news preview row was tapped: the full news list opens.
 */
public class NewsPreviewClickEvent {
}
