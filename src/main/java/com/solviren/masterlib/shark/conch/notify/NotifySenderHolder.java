/*
 * Holds the single NotifySender, created when getInstance first initializes this class.
 */
package com.solviren.masterlib.shark.conch.notify;

/**
 *	NotifySender的单例持有者
 *
 */
class NotifySenderHolder {
    static final NotifySender instance = new NotifySender();
}
