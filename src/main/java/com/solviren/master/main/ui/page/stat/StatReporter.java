/*
 * Reports one stat by posting an event to the storage event bus.
 */
package com.solviren.master.main.ui.page.stat;

import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;

/**
 * 上报统计数据
 */
public final class StatReporter
{
    public static void report( int statId, String tagStr1, int tagVal, int tagVal2 )
    {
        String strArr[] = new String[]
        {
                Integer.toString( statId ), tagStr1, Integer.toString( tagVal ), Integer.toString( tagVal2 )
        };

        String strArr2[] = new String[]
        {
                Integer.toString( statId ), tagStr1, Integer.toString( tagVal ), Integer.toString( tagVal2 ),
                Integer.toString( 1 )
        };

        // Both arrays hold the stat id, the tag string and the two tag values, and the second adds
        // a trailing 1. Both go to the bus with event id 382153 and the current time.
        StorageEventBus.getInstance().addEvent( 382153, strArr, 4, 1,
                new StorageEvent( 382153, System.currentTimeMillis(), strArr2 ) );
    }
}
