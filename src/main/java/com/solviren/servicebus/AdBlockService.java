package com.solviren.servicebus;

/**
 * The ad-block service, found through ServiceLocator under "adblock".
 */
public interface AdBlockService {
    boolean isEnabled();
}
