// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** The renderer helper handed to a native ad. */
public class w {
}
