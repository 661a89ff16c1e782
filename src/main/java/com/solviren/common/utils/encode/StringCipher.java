/*
 * Contract for password-based ciphers. The string methods take a password and hex text, and the
 * byte methods take key bytes and raw data.
 */
package com.solviren.common.utils.encode;

public interface StringCipher
{
	String encryptToString( String password, String plainText );

	String decryptToString( String password, String decodeStr );

	byte[] encrypt( byte[] passwordDigest, byte[] plainData );

	byte[] decrypt( byte[] passwordDigest, byte[] decodeData );

}
