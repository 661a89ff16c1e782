/*
 * Lazily created singleton that passes encode, decode, encrypt and decrypt requests for ByteCodec
 * and StringCipher to CodecEngine. Every method catches any Throwable and returns null in its
 * place, so callers must check for null rather than catch exceptions. The string variants convert
 * between hex text and bytes with StringUtil, and between text and bytes with the platform default
 * charset.
 */
package com.solviren.common.utils.encode;

import com.solviren.common.utils.misc.StringUtil;

public class CodecFacade implements ByteCodec, StringCipher
{
	/**
	 * Declared volatile so that the double-checked locking in getInstance hands other threads a
	 * fully constructed object.
	 */
	private static volatile CodecFacade instance = null;

	static CodecFacade getInstance()
	{
		// The first check skips the class lock once the instance exists. The second check, inside
		// the lock, stops two racing threads from each creating an instance.
		if ( instance == null )
		{
			synchronized ( CodecFacade.class )
			{
				if ( instance == null )
				{
					instance = new CodecFacade();
				}
			}
		}
		return instance;
	}

	private CodecFacade()
	{
	}

	@Override
	public byte[] encodeBytes( byte[] plainData )
	{
		byte[] result = null;
		try
		{
			result = CodecEngine.encode( plainData );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public byte[] decodeBytes( byte[] decodeData )
	{
		byte[] result = null;
		try
		{
			result = CodecEngine.decode( decodeData );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public String decodeString( String plainText )
	{
		String result = null;
		try
		{
			// The argument is parsed as hex pairs, and hexStringToBytes ignores a trailing odd
			// character.
			byte[] decodeData = StringUtil.hexStringToBytes( plainText );
			decodeData = CodecEngine.decode( decodeData );
			result = new String( decodeData );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public String encryptToString( String password, String plainText )
	{
		String result = null;
		try
		{
			byte[] rawData = plainText.getBytes();
			byte[] passwordBytes = password.getBytes();

			// CodecEngine takes the data first and the key second, which is the reverse of this
			// interface's parameter order. The output is upper-case hex, and decryptToString
			// parses either case.
			byte[] encodeData = CodecEngine.encrypt( rawData, passwordBytes );
			result = StringUtil.bytesToHexUpper( encodeData );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public byte[] encrypt( byte[] passwordDigest, byte[] plainData )
	{
		byte[] result = null;
		try
		{
			result = CodecEngine.encrypt( plainData, passwordDigest );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public byte[] decrypt( byte[] passwordDigest, byte[] decodeData )
	{
		byte[] result = null;
		try
		{
			result = CodecEngine.decrypt( decodeData, passwordDigest );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}

	@Override
	public String decryptToString( String password, String decodeStr )
	{
		String result = null;
		try
		{
			byte[] decodeData = StringUtil.hexStringToBytes( decodeStr );
			byte[] passwordBytes = password.getBytes();
			// The password bytes are used as the key directly, while SymmetricCipher and
			// XxteaCipher digest the password first.
			byte[] decryptedData = CodecEngine.decrypt( decodeData, passwordBytes );
			result = new String( decryptedData );
		}
		catch ( Throwable e )
		{
		}
		return result;
	}
}
