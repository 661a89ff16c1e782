/*
 * Reads one value from a configuration file stored on the device. load asks loadConfigBlob to
 * locate the file, check the digest in its header against the body, decrypt the body and decode it
 * into a c_2 blob. It then looks the key up, falling back to the caller's default at each point of
 * failure. Nothing is cached, so the file is re-read on every call.
 */
package com.bridera.lockercommon.net.request;

import android.content.Context;

import com.qq.jce.wup.c_2;
import com.bridera.lockercommon.util.CipherUtils;
import com.bridera.lockercommon.util.FileHeader;
import com.bridera.lockercommon.util.FileLocator;
import com.bridera.lockercommon.util.HeaderParser;
import com.solviren.common.utils.encode.DigestUtil;
import com.solviren.common.utils.misc.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ConfigLoader {
    /**
     * Returns defaultValue when uri or key is null, when the lookup throws, or when it yields
     * null; otherwise returns the value found.
     */
    public static Object load(Context context, String uri, String key, Object defaultValue, String passPhross) {
        Object realValue;
        if (!(uri == null || key == null)) {
            // loadConfigBlob never returns null, so a missing or rejected file just gives an empty
            // blob to look the key up in.
            c_2 jce = loadConfigBlob(context, uri, passPhross);
            try {
                realValue = jce.b(key, defaultValue);
            } catch (Exception e) {
                realValue = null;
            }
            if (realValue != null) {
                defaultValue = realValue;
            }
        }
        return defaultValue;
    }

    /**
     * Returns a new, empty c_2 if the path cannot be located, the file is missing, the digest does
     * not match, or an Exception is thrown. Other Throwables are rethrown after the stream is
     * closed.
     */
    private static c_2 loadConfigBlob(Context context, String conf_file_name, String passPhross) {
        c_2 decodedJce = new c_2();
        String cfgFilePath = FileLocator.locate(context, conf_file_name, null);
        if (!(cfgFilePath == null || cfgFilePath.length() == 0)) {
            File file = new File(cfgFilePath);
            if (file.exists()) {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    FileHeader header = HeaderParser.parse(inputStream);
                    // Parsing the header advances the stream, so available() here sizes only the
                    // remaining body, which is read with a single read call.
                    byte[] confContent = new byte[inputStream.available()];
                    inputStream.read(confContent);
                    // Only decode when the stored digest matches the file content
                    if (DigestUtil.digestToHex(confContent).equals(StringUtil.bytesToHexUpper(header.getDigest()))) {
                        // Decryption runs only after the digest check, so the digest is computed
                        // over the encrypted bytes as stored.
                        confContent = CipherUtils.decrypt(confContent, null);
                        // The passphrase is passed to the blob before the content is, and only
                        // when it is non-empty.
                        if (!(passPhross == null || passPhross.length() <= 0)) {
                            ((com.qq.jce.wup.b_2) decodedJce).a(passPhross);
                        }
                        decodedJce.a(confContent);
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    } else if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (Exception e) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw th;
                }
            }
        }
        return decodedJce;
    }
}
