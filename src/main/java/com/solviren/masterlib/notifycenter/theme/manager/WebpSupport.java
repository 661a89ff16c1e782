/*
 * Probes once whether the platform's BitmapFactory can decode a small built-in sample, then caches
 * the answer for later calls. The first call does the decode. Later calls only read the cached
 * flag.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class WebpSupport
{
    private static final byte WEBP_SAMPLE[] = {
        (byte)82, (byte)73, (byte)70, (byte)70, (byte)26, (byte)0, (byte)0, (byte)0, (byte)87, (byte)69, 
        (byte)66, (byte)80, (byte)86, (byte)80, (byte)56, (byte)76, (byte)13, (byte)0, (byte)0, (byte)0, 
        (byte)47, (byte)0, (byte)0, (byte)0, (byte)16, (byte)7, (byte)16, (byte)17, (byte)17, (byte)-120, 
        (byte)-120, (byte)-2, (byte)7, (byte)0
    };

    /**
     * Three states: -1 not yet probed, 1 the sample decoded, 0 it did not or the check threw.
     */
    private static int webpSupport = -1;

    public WebpSupport()
    {
    }

    public static boolean isWebpSupported()
    {
        if(webpSupport == -1)
        {
            Bitmap bitmap = BitmapFactory.decodeByteArray(WEBP_SAMPLE, 0, WEBP_SAMPLE.length);
            try
            {
                if(bitmap != null)
                    webpSupport = 1;
                else
                    webpSupport = 0;
            }
            catch(Exception exception)
            {
                webpSupport = 0;
            }
            finally
            {
                // The probe bitmap is only evidence of success, so it is recycled straight away
                // and its pixel memory freed.
                if(bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
            }
        }
        boolean supported;
        if(webpSupport == 1)
            supported = true;
        else
            supported = false;
        return supported;
    }
}
