package com.solviren.common.utils.encode;

/**
 * Static helpers for Base64 encoding and decoding.
 */
public class Base64
{

    public static byte[] decodeString( String strData, int iFlags )
    {
        return decodeBytes( strData.getBytes(), iFlags );
    }

    public static byte[] decodeBytes( byte[] data, int iFlags )
    {
        return decodeRange( data, 0, data.length, iFlags );
    }

    public static byte[] decodeRange( byte[] data, int iStart, int iLen, int iFlags )
    {
        // Allocate space for the most data the input could represent.
        // (It could contain less if it contains whitespace, etc.)
        Base64Decoder decoder = new Base64Decoder( iFlags, new byte[(iLen * 3 / 4)] );

        if ( !decoder.process( data, iStart, iLen, true ) )
        {
            throw new IllegalArgumentException( "bad base-64" );
        }

        // Maybe we got lucky and allocated exactly enough output space.
        if ( decoder.outputLength == decoder.output.length )
        {
            return decoder.output;
        }

        // Need to shorten the array, so allocate a new one of the
        // right size and copy.
        byte[] temp = new byte[decoder.outputLength];
        System.arraycopy( decoder.output, 0, temp, 0, decoder.outputLength );
        return temp;
    }

    public static byte[] encodeBytes( byte[] data, int iFlag )
    {
        return encodeRange( data, 0, data.length, iFlag );
    }

    public static byte[] encodeRange( byte[] data, int iStart, int iLen, int iFlag )
    {
        Base64Encoder encoder = new Base64Encoder( iFlag, null );

        // Every full group of three bytes becomes exactly four characters.
        int iOutputLen = iLen / 3 * 4;

        // Account for the tail of the data and the padding bytes, if any.
        if ( encoder.doPadding )
        {
            if ( iLen % 3 > 0 ) // a partial group is padded to a full block
            {
                iOutputLen += 4;
            }
        }
        else
        {
            switch ( iLen % 3 )
            {
                case 0:
                    // No leftover bytes.
                    break;
                case 1:
                    // One leftover byte gives two characters.
                    iOutputLen += 2;
                    break;
                case 2:
                    // Two leftover bytes give three characters.
                    iOutputLen += 3;
                    break;
            }
        }

        // Account for the newlines, if any.
        if ( encoder.doNewline && iLen > 0 )
        {
            int iLineCnt = (iLen - 1) / 57 + 1;
            int iLineSplitLen = (encoder.doCr ? 2 : 1) * iLineCnt;
            iOutputLen += iLineSplitLen;
        }

        encoder.output = new byte[iOutputLen];
        encoder.process( data, iStart, iLen, true );

        assert encoder.outputLength == iOutputLen;
        return encoder.output;
    }

    private Base64()
    {
    }
}
