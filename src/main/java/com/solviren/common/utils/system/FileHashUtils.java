package com.solviren.common.utils.system;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checks a file against its MD5.
 */
public final class FileHashUtils {
    private FileHashUtils() {
    }

    /** The file's MD5 as lower-case hex, or null when it can't be read. */
    public static String md5(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest())
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Throwable e) {
            }
        }
    }

    /** True when the file's MD5 is the given one (case does not matter). */
    public static boolean checkMd5(File file, String md5) {
        String actual = md5(file);
        return actual != null && actual.equalsIgnoreCase(md5);
    }
}
