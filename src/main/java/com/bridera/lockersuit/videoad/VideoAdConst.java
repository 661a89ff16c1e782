/*
 * Shared constants for the video ad code: a log tag and the folders on external storage where ad
 * resources are kept.
 */
package com.bridera.lockersuit.videoad;

import android.os.Environment;

import java.io.File;

public class VideoAdConst {
    public static final String TAG = VideoAdManager.class.getSimpleName();

    public static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplecorp" + File.separator + "Locker";
    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static final String adResourceDir = storageDir + File.separator + "ad_resource" + File.separator;

}
