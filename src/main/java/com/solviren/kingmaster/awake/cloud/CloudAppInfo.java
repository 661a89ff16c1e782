package com.solviren.kingmaster.awake.cloud;

/**
 * An entry of the cloud's list of expected wakes: the package that wakes another, and the one it
 * wakes (empty for any).
 */
public class CloudAppInfo {
    public final String callerPackage;
    public final String calleePackage;

    public CloudAppInfo(String callerPackage, String calleePackage) {
        this.callerPackage = callerPackage;
        this.calleePackage = calleePackage;
    }

    @Override
    public String toString() {
        return callerPackage + " -> " + calleePackage;
    }
}
