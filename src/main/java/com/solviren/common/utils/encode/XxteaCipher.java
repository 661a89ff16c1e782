/*
 * Password-based cipher that packs data into little-endian int words and runs them through
 * XxteaEncoder and XxteaDecoder, with a key prepared by KeyNormalizer. Plaintext is packed with
 * its byte length appended as an extra word, so decryption can trim the padding again. The string
 * methods digest the password into hex bytes first and exchange ciphertext as hex. The shared
 * instance comes from a Singleton holder.
 */
package com.solviren.common.utils.encode;

import com.solviren.common.utils.misc.StringUtil;

import lanlalin.base.util.Singleton;

class XxteaCipher implements StringCipher
{
	/**
	 * getInstance casts this holder's get() result to XxteaCipher.
	 */
	private final static Singleton delegate = new XxteaCipherHolder();

	public static XxteaCipher getInstance()
	{
		return ( XxteaCipher ) delegate.get();
	}

	@Override
	public byte[] encrypt( byte[] passwordDigest, byte[] plainData )
	{
		byte[] encodedData = plainData;
		// An empty input is returned as the same array without encryption, and decrypt does the
		// same, so an empty plaintext round-trips to empty.
		if ( plainData.length > 0 )
		{
			// The plaintext is packed with its length word (true) and the ciphertext bytes without
			// one (false); decrypt reverses both flags.
			int[] messageArray = toIntArray( plainData, true );
			int[] key = toIntArray( KeyNormalizer.normalize( passwordDigest ), false );
			int[] result = XxteaEncoder.encrypt( messageArray, key );
			encodedData = toByteArray( result, false );
		}
		return encodedData;
	}

	@Override
	public String encryptToString( String password, String plainText )
	{
		byte[] passwordDigest = digestToBytes( password.getBytes() );
		byte[] encryptedData = encrypt( passwordDigest, plainText.getBytes() );
		String encryptedText = StringUtil.bytesToHex( encryptedData );
		return encryptedText;
	}

	@Override
	public byte[] decrypt( byte[] passwordDigest, byte[] decodeData )
	{
		byte[] decodedData = decodeData;
		if ( decodeData.length > 0 )
		{
			int[] messageArray = toIntArray( decodeData, false );
			int[] key = toIntArray( KeyNormalizer.normalize( passwordDigest ), false );
			int[] result = XxteaDecoder.decrypt( messageArray, key );
			// toByteArray returns null if the recovered length word is out of range, for example
			// after a wrong key. decryptToString then passes that null to new String.
			decodedData = toByteArray( result, true );
		}
		return decodedData;
	}

	@Override
	public String decryptToString( String password, String decodeStr )
	{
		byte[] passwordDigest = digestToBytes( password.getBytes() );
		byte[] decodeData = StringUtil.hexStringToBytes( decodeStr );
		byte[] decodedData = decrypt( passwordDigest, decodeData );
		String decodedText = new String( decodedData );

		return decodedText;
	}

	public static byte[] digestToBytes( byte[] in )
	{
		return DigestUtil.digestToHex( in ).getBytes();
	}

	// Packs bytes little-endian into ints, optionally appending the byte length.
	private static int[] toIntArray( byte[] arry, boolean includeLength )
	{
		int iLength;
		// The word count rounds up: 5 bytes need 2 words and 8 bytes also need 2. With
		// includeLength one more word holds the length, so 5 bytes become int[3] with result[2] =
		// 5.
		if ( ( arry.length & 3 ) == 0 )
		{
			iLength = arry.length >>> 2;
		}
		else
		{
			iLength = ( arry.length >>> 2 ) + 1;
		}

		int[] result;

		if ( includeLength )
		{
			result = new int[iLength + 1];
			result[iLength] = arry.length;
		}
		else
		{
			result = new int[iLength];
		}

		int len = arry.length;

		for ( int i = 0; i < len; i++ )
		{
			// Byte i goes into word i/4 at bit offset (i%4)*8, masked to stop sign extension. For
			// example, bytes 01 02 03 04 05 give the words 0x04030201 and 0x00000005.
			result[i >>> 2] |= ( 0x000000ff & arry[i] ) << ( ( i & 3 ) << 3 );
		}

		return result;
	}

	// Unpacks ints to bytes; with includeLength the last int gives the byte count.
	private static byte[] toByteArray( int[] v, boolean includeLength )
	{
		// The starting size is four bytes per word, which includes the length word when there is
		// one.
		int n = v.length << 2;

		if ( includeLength )
		{
			int m = v[v.length - 1];

			if ( m < 0 || m > n )
			{
				return null;
			}

			// Trims the output to the stored length so the zero padding is dropped. For example,
			// {0x04030201, 0x05, 5} allows at most 12 bytes; m = 5, so 5 bytes are returned.
			n = m;
		}

		byte[] result = new byte[n];

		for ( int i = 0; i < n; i++ )
		{
			result[i] = ( byte ) ( ( v[i >>> 2] >>> ( ( i & 3 ) << 3 ) ) & 0xff );
		}

		return result;
	}
}
