// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

public enum NativeErrorCode {
    EMPTY_AD_RESPONSE,
    INVALID_RESPONSE,
    SERVER_ERROR_RESPONSE_CODE,
    CONNECTION_ERROR
}
