package com.zalvovik.ad.util;

import android.content.Context;

public class AdRequestLimiter {
    private PrefsHelper prefs ;
    /**
     * These defaults stay in effect unless both strings are given and both parse. If
     * maxRequestsStr parses but windowHoursStr fails, the new max stays.
     */
    private int maxRequests = 10;
    private int windowHours = 24;

    public AdRequestLimiter(String maxRequestsStr , String windowHoursStr , Context context){
        prefs = PrefsHelper.getInstance( context );
        if( maxRequestsStr != null &&   windowHoursStr!= null ){
            try{
                maxRequests = Integer.parseInt( maxRequestsStr ) ;
                windowHours = Integer.parseInt( windowHoursStr) ;
            }catch ( NumberFormatException  e) {

            }
        }
    }

    public  boolean isRequestAllowed(){
        long firstLoadTime = prefs.getLong( PrefsHelper.firstLoadTimeKey  , 0 ) ;
        // The window is in milliseconds; the default 24 hours is 86,400,000. A missing start time
        // of 0 always counts as expired.
        if( System.currentTimeMillis() - firstLoadTime > windowHours * 60 * 60 * 1000 ){
             // 超过时间窗口 。 重置窗口
             resetWindow();
             // The first call after a window expires always passes, whatever the old count was.
             return true ;
        }else{
            // 时间窗口内。
            boolean adReturn = prefs.getBoolean( PrefsHelper.adReturnKey , false ) ;

            int requestTimes = prefs.getInt( PrefsHelper.requestTimesKey  , 0 ) ;
            // Blocks only once the count exceeds maxRequests, so with 10, an 11th recorded request
            // still passes. Once an ad has returned, this window never blocks.
            if( !adReturn && requestTimes > maxRequests ){
                return false ;
            }else{
                return true ;
            }

        }

    }

    public void markAdReturned(){
        prefs.putBoolean( PrefsHelper.adReturnKey , true );
    }

    /**
     * Read and write are separate commits, so concurrent calls can lose an increment.
     */
    public void incrementRequestCount(){
        int requestTimes = prefs.getInt( PrefsHelper.requestTimesKey , 0 ) ;
        requestTimes ++;
        prefs.putInt( PrefsHelper.requestTimesKey , requestTimes ) ;

    }

    /**
     * Three separate commits: the start time is written first, then the count and the returned
     * flag.
     */
    private void resetWindow(){
        prefs.putLong( PrefsHelper.firstLoadTimeKey  ,System.currentTimeMillis() );
        prefs.putInt( PrefsHelper.requestTimesKey  ,0 );
        prefs.putBoolean( PrefsHelper.adReturnKey   , false );
    }


}
