/*
 * Record of a failed ad load, stored by AdStateHolder.setFailedAd. AdKeeperListener passes the
 * placement id as its message argument.
 */
package com.solviren.master.ad;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.TadLoadErrorInfo;

public class AdLoadError {
    private ADSource source;
    private String message;
    private TadLoadErrorInfo errorInfo;

    public AdLoadError(ADSource source, String message, TadLoadErrorInfo errorInfo){
        this.source = source;
        this.message = message;
        this.errorInfo = errorInfo;
    }
}
