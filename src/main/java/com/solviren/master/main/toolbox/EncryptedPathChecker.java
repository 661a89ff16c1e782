/*
 * Reports whether either of two file paths exists on this device; both paths are stored encrypted
 * and are decrypted at call time with the common XXTEA2 cryptor.
 */
package com.solviren.master.main.toolbox;

import com.solviren.common.utils.encode.Cryptor;
import com.solviren.common.utils.encode.CryptorFactory;

import java.io.File;

public class EncryptedPathChecker {
    /**
     * 解密两个路径，任一文件存在即返回 true
     */
    public static final boolean isAnyPathPresent() {
        try {
            Cryptor kCryptor = CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2);
            File firstFile = new File(kCryptor.decrypt("00C6BC5ACE8D9F168D35D49651AECC3DAA2A75EC"));
            if (firstFile.exists()) {
                return true;
            }
            // The second path is only decrypted and checked when the first is absent.
            File secondFile = new File(kCryptor.decrypt("25B85CF2C2D9B4414B888B5CDD21F91A318F1EE7"));
            if (secondFile.exists()) {
                return true;
            }
        } catch (Throwable localThrowable) {
            // Any failure, including one in decryption, yields false.
            return false;
        }
        return false;
    }
}
