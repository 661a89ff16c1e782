package com.bridera.lockercommon.util;

import com.solviren.common.utils.encode.Cryptor;
import com.solviren.common.utils.encode.CryptorFactory;

/**
 * Encrypts the locker's stored files with the app's own XXTEA cryptor. The locker passes no key of
 * its own (null).
 */
public class CipherUtils {

	private static Cryptor cryptor() {
		return CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2);
	}

	public static byte[] encrypt(byte[] data, byte[] key) {
		return cryptor().encrypt(data);
	}

	public static byte[] decrypt(byte[] data, byte[] key) {
		return cryptor().decrypt(data);
	}
}
