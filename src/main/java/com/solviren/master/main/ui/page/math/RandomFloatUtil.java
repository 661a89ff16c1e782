/*
 * Makes a random float between n and m and has ThemeUtil round it.
 */
package com.solviren.master.main.ui.page.math;

import com.solviren.common.utils.misc.ThemeUtil;

import java.util.Random;

public class RandomFloatUtil
{
    /**
     * 产生一个 n 到 m 之间的随机浮点数，并交给 ThemeUtil 按 decimals 位小数处理；参数不合法时返回 0
     */
    public static float randomFloat( int n, int m, int decimals )
    {
        if ( n < 0 || m < 0 || m <= n )
        { return 0f; }

        Random rand = new Random();

        int range = m - n;

        // nextFloat is in [0, 1), so the value is in [n, m): n 2, m 5 and a draw of 0.5 give 3.5.
        float f_rand = ( range * rand.nextFloat() ) + n;

        return ThemeUtil.roundToDecimals( f_rand, decimals );
    }
}
