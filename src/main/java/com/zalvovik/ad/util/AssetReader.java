package com.zalvovik.ad.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AssetReader {

    /**
     * Returns null when the asset is missing or unreadable.
     */
    public static String readBaiduIdJson(Context context) {
        String returnString = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getAssets().open("baidi_id.json"));
            byte[] buffer = new byte[4096];
            int n = 0;
            // Reads 4096-byte chunks until read returns -1 at end of stream.
            while ((n = inputStream.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }
            // Decodes with the platform default charset.
            returnString = baos.toString();
        } catch (IOException e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    // nop
                }
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    // nop
                }
            }
        }
        return returnString;
    }

}
