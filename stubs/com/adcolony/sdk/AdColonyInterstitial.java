// Stand-in for the AdColony ad SDK: loads nothing; every request answers "no fill".
package com.adcolony.sdk;

public class AdColonyInterstitial {

    AdColonyInterstitial() {
    }

    public boolean show() {
        return false;
    }
}
