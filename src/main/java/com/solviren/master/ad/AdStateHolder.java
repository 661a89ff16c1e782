/*
 * Tracks one ad request's state together with its loaded view or its failure.
 */
package com.solviren.master.ad;

// state: 0 unloaded, 1 loading, 2 loaded, 3 failed
public class AdStateHolder {
    private int state;
    public AdLoadedView loadedAd;
    public AdLoadError failedAd;

    public int getState() {
        return state;
    }

    /**
     * States 2 and 3 are ignored here, so they can only be entered through setLoadedAd and
     * setFailedAd, which also store the result. For example, setState(2) on a loading holder
     * leaves it at 1.
     */
    public void setState(int state) {
        if (state != 2 && state != 3) {
            this.state = state;
        }
    }

    public AdLoadedView getLoadedAd() {
        return loadedAd;
    }

    public void setLoadedAd(AdLoadedView loaded){
        state = 2;
        loadedAd = loaded;
    }

    /**
     * loadedAd is left as it was, but readers check the state before using it.
     */
    public void setFailedAd(AdLoadError error) {
        state = 3;
        failedAd = error;
    }

    /**
     * A null holder is ignored, and a state outside 0 to 3 logs nothing.
     */
    public static void logAdState(AdStateHolder adHolder){
        if (null != adHolder) {
            int state = adHolder.getState();
            if (0 == state){
                AdStatistics.reportAdEvent("ad unload");
            } else if (1 == state) {
                AdStatistics.reportAdEvent("ad is loading");
            } else if (3 == state) {
                AdStatistics.reportAdEvent("ad loads failed");
            } else if (2 == state) {
                AdStatistics.reportAdEvent("ad loads success");
            }
        }
    }
}
