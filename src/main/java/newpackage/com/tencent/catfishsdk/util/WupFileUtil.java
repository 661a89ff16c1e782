/*
 * Persists one named object per file and reads it back. saveWupObject wraps the object in a UTF-8
 * WUP package under the given name, encrypts the encoded bytes with CryptoUtil's key and
 * overwrites the file at path; loadWupObject reads the whole file, decrypts it with the same key
 * and looks the object up by that name. A round trip needs the same name and path on both sides,
 * and errors are printed or swallowed rather than thrown.
 */
package newpackage.com.tencent.catfishsdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import newpackage.tmsdk.common.util.log.LogUtil;

public class WupFileUtil {
    /**
     * Creates missing parent directories and then the file; returns false only when createNewFile
     * throws, and true when the file already existed.
     */
    private static boolean ensureFileExists(File file) {
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Absolute path of the app's private files directory, usable as a base for the path arguments
     * below.
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Encodes the object under the given name, encrypts it and writes it to the file.
     * Returns 0 on success, -57 for missing arguments, -1 if the file cannot be opened,
     * -7000 on write errors and -2 otherwise.
     */
    public static int saveWupObject(Context context, Object data, String name, String path) {
        if (data == null || name == null || path == null) {
            return -57;
        }
        int result = -2;
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            if (!ensureFileExists(file)) {
                return result;
            }
            // Opening without append truncates the file, so if encryption returns null the method
            // still answers -2 but leaves the file empty.
            outputStream = new FileOutputStream(file);
            com.qq.jce.wup.c_2 wup = new com.qq.jce.wup.c_2();
            com.qq.jce.wup.b_2 wupBase = wup;
            // The package is set to UTF-8 before the object is stored under its name; the load
            // side sets the same charset before decoding.
            wupBase.a("UTF-8");
            wup.a(name, data);
            byte[] encoded = CryptoUtil.encrypt(wup.a(), CryptoUtil.getKey());
            if (encoded != null) {
                outputStream.write(encoded);
                result = 0;
            }
        } catch (FileNotFoundException e) {
            result = -1;
            e.printStackTrace();
        } catch (IOException e) {
            result = -7000;
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Object loadWupObject(Context context, String name, Object defaultValue, String path) {
        Object result = null;
        // A missing name or path gives null, not defaultValue.
        if (name == null || path == null) {
            return result;
        }
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = new FileInputStream(path);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the whole file into memory in 1024-byte chunks until read returns -1.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] fileBytes = byteArrayOutputStream.toByteArray();
            com.qq.jce.wup.c_2 wup = new com.qq.jce.wup.c_2();
            com.qq.jce.wup.b_2 wupBase = wup;
            wupBase.a("UTF-8");
            // Decrypts with the same key save used, then looks the object up by name, passing
            // defaultValue along with the name.
            wup.a(CryptoUtil.decrypt(fileBytes, CryptoUtil.getKey()));
            result = wup.b(name, defaultValue);
            if (result != null) {
                LogUtil.info("FileUtil", result.toString());
            } else {
                LogUtil.warn("FileUtil", "wupObject is null");
            }
        } catch (Throwable throwable) {
            // any failure yields whatever was decoded so far
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
