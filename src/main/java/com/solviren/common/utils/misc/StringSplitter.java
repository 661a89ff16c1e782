/*
 * Splits text on any of a set of delimiter characters with StringTokenizer, which skips empty
 * tokens between adjacent delimiters. Returns null when the text is null or empty or the
 * delimiters are null.
 */
package com.solviren.common.utils.misc;

import android.text.TextUtils;

import java.util.StringTokenizer;

public class StringSplitter
{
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
        // countTokens is read before any token is taken, so the array is sized exactly. For
        // example, "a,,b" split on "," gives ["a", "b"].
        String[] tokens = new String[tokenizer.countTokens()];

        for (int i = 0; i < tokens.length; ++i)
        {
            tokens[i] = tokenizer.nextToken();
        }

        return tokens;
    }
}
