/*
 * Computes a MessageDigest over a byte array and returns it as upper-case hex text or as the bytes
 * of that text. The algorithm name is built at run time from a hex literal.
 */
package com.solviren.common.utils.encode;

import com.solviren.common.utils.misc.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil
{

	public static String digestToHex( byte[] input )
	{
		return StringUtil.bytesToHexUpper( computeDigest( input ) );
	}

	private static byte[] computeDigest( byte[] input )
	{
		byte[] digestBytes = null;
		try
		{
			// If the algorithm is unavailable, the exception is swallowed and null is returned.
			// bytesToHexUpper in digestToHex then throws on the null array.
			String algorithm = new String( StringUtil.hexStringToBytes( "4D4435" ) );
			MessageDigest m = MessageDigest.getInstance( algorithm );
			m.update( input );
			digestBytes = m.digest();
		}
		catch ( NoSuchAlgorithmException e )
		{
		}
		return digestBytes;
	}

	public static byte[] digestToBytes( byte[] input )
	{
		// Returns the bytes of the hex characters, so the result is twice as long as the raw
		// digest.
		return digestToHex( input ).getBytes();
	}
}
