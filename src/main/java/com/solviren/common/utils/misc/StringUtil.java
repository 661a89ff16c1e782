/*
 * Hex conversion and token-splitting helpers. bytesToHexUpper formats each byte with
 * Integer.toHexString and fails on null, while bytesToHex uses a nibble table and maps null to "".
 * hexToBytes maps characters through a lookup without validating them, whereas hexStringToBytes
 * parses pairs with Integer.valueOf and throws NumberFormatException on a non-hex pair. Both
 * decoders ignore a trailing odd character. splitNonEmpty behaves like
 * StringSplitter.splitNonEmpty.
 */
package com.solviren.common.utils.misc;

import android.text.TextUtils;

import java.util.Locale;
import java.util.StringTokenizer;

public final class StringUtil
{
    public static String nullToEmpty(String text)
    {
        return text == null ? "" : text;
    }

    public static byte[] hexToBytes(String hex)
    {
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        char[] chars = hex.toCharArray();

        for (int i = 0; i < length; i++)
        {
            // Characters are upper-cased before the lookup, so "a7" gives 0xA7. A character
            // outside 0-9 and A-F gives -1 from indexOf, and an invalid low digit ORs the whole
            // byte to 0xFF.
            byte value = hexCharToNibble(chars[i * 2]);
            value = (byte)(value << 4);
            byte low = hexCharToNibble(chars[i * 2 + 1]);
            value |= low;
            result[i] = value;
        }

        return result;
    }

    private static byte hexCharToNibble(char c)
    {
        byte nibble = (byte)"0123456789ABCDEF".indexOf(Character.toUpperCase(c));
        return nibble;
    }

    public static String bytesToHexUpper(byte[] data)
    {
        StringBuffer buffer = new StringBuffer(data.length);
        Locale locale = Locale.getDefault();

        for (int i = 0; i < data.length; ++i)
        {
            String hex = Integer.toHexString(data[i] & 255);
            // A single hex digit gets a leading '0' so every byte takes two characters; for
            // example, 0x0A becomes "0A".
            if (hex.length() < 2)
            {
                buffer.append(0);
            }

            String upper = hex.toUpperCase(locale);
            buffer.append(upper);
        }

        return buffer.toString();
    }

    public static byte[] hexStringToBytes(String hex)
    {
        int length = hex.length() / 2;
        byte[] result = new byte[length];

        for (int i = 0; i < length; ++i)
        {
            String pair = hex.substring(i * 2, i * 2 + 2);
            // Values from 128 to 255 wrap to negative bytes: "FF" parses to 255 and is stored as
            // -1.
            int value = Integer.valueOf(pair, 16).intValue();
            byte b = Integer.valueOf(value).byteValue();
            result[i] = b;
        }

        return result;
    }

    public static String bytesToHex(byte[] data)
    {
        String result;
        if (data == null)
        {
            result = "";
        }
        else
        {
            StringBuffer buffer = new StringBuffer(data.length * 2);
            for (int i = 0; i < data.length; ++i)
            {
                appendHexByte(buffer, data[i]);
            }
            result = buffer.toString();
        }

        return result;
    }

    private static void appendHexByte(StringBuffer buffer, byte value)
    {
        String digits = "0123456789ABCDEF";
        // The arithmetic shift keeps the sign bits, but & 15 leaves only the high nibble: byte -1
        // gives 15, which is 'F'.
        char high = digits.charAt(value >> 4 & 15);
        buffer.append(high);
        char low = "0123456789ABCDEF".charAt(value & 15);
        buffer.append(low);
    }

    public static String[] splitNonEmpty(String text, String delimiters)
    {
        String[] result = null;
        if (!TextUtils.isEmpty(text) && delimiters != null)
        {
            result = tokenize(text, delimiters);
        }

        return result;
    }

    private static String[] tokenize(String text, String delimiters)
    {
        StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
        String[] tokens = new String[tokenizer.countTokens()];

        for (int i = 0; i < tokens.length; ++i)
        {
            tokens[i] = tokenizer.nextToken();
        }

        return tokens;
    }
}
