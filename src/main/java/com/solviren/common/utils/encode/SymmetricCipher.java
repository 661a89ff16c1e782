/*
 * Password-based encryption with javax.crypto, using an algorithm name read from StringTable when
 * the class loads. The string methods digest the password through DigestUtil into hex bytes, use
 * those as the secret key, and exchange ciphertext as upper-case hex through
 * StringUtil.bytesToHex. Here failures are rethrown unchanged through sneakyThrow, whereas
 * CodecFacade returns null.
 */
package com.solviren.common.utils.encode;

import com.solviren.common.utils.misc.StringUtil;
import com.solviren.common.utils.text.StringTable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class SymmetricCipher implements StringCipher
{
	private final static String algorithm = StringTable.get( "a1" );

	private static SymmetricCipher instance = null;

	static SymmetricCipher getInstance()
	{
		if ( instance == null )
		{
			instance = new SymmetricCipher();
		}
		return instance;
	}

	private SymmetricCipher()
	{
	}

	@Override
	public String encryptToString( String password, String plainText )
	{
		// The key is the hex text of the digest rather than the raw digest, so it is twice the
		// digest length, and the chosen cipher must accept that key size.
		byte[] passwordDigest = digest( password.getBytes() );
		byte[] result = encrypt( passwordDigest, plainText.getBytes() );
		return StringUtil.bytesToHex( result );
	}

	@Override
	public String decryptToString( String password, String decodeStr )
	{
		byte[] passwordDigest = digest( password.getBytes() );
		byte[] decodeData = StringUtil.hexStringToBytes( decodeStr );
		byte[] decResult = decrypt( passwordDigest, decodeData );
		return new String( decResult );
	}

	@Override
	public byte[] encrypt( byte[] passwordDigest, byte[] plainData )
	{
		try
		{
			// A new Cipher is obtained on each call, so calls and threads share no cipher state.
			SecretKeySpec skey = new SecretKeySpec( passwordDigest, algorithm );

			Cipher enCipher = Cipher.getInstance( algorithm );
			enCipher.init( Cipher.ENCRYPT_MODE, skey );

			return enCipher.doFinal( plainData );

		}
		catch ( Throwable e )
		{
			// Rethrows the original exception, checked or not, without wrapping it. The "throw"
			// keyword only satisfies the compiler, because sneakyThrow never returns.
			throw sneakyThrow( e );
		}
	}

	@Override
	public byte[] decrypt( byte[] passwordDigest, byte[] decodeData )
	{
		try
		{
			SecretKeySpec skey = new SecretKeySpec( passwordDigest, algorithm );

			Cipher deCipher = Cipher.getInstance( algorithm );
			deCipher.init( Cipher.DECRYPT_MODE, skey );

			return deCipher.doFinal( decodeData );
		}
		catch ( Throwable e )
		{
			throw sneakyThrow( e );
		}
	}

	public static byte[] digest( byte[] in )
	{
		return DigestUtil.digestToHex( in ).getBytes();
	}

	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable ex ) throws T
	{
		throw ( T )ex;
	}

}
