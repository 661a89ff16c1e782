package com.solviren.servicebus;

/**
 * Finds a registered service by name.
 */
public interface ServiceRegistry {
    Object lookup(String name);
}
