/*
 * Debug helpers for scan items: log discards its message, while describe turns a CleanItem's
 * getter values into a multi-line text block.
 */
package com.solviren.master.trash;

import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;

import java.util.List;

public class TrashLogger {
    // Logging is a no-op.
    public static void log(String message) {
    }

    /**
     * Reads ten getters and fills a fixed template that ends in a dashed separator. A null groupId
     * or key list prints as "null", and the long from e() is shown through
     * CalculateUtil.toSizeAndUnit. A null item throws NullPointerException.
     */
    public static String describe(newpackage.tmsdk.fg.module.cleanV2.CleanItem item) {
        String name = item.f();
        String pkg = item.g();
        String des = item.h();
        Object tips = item.k();
        int rubbishType = item.b();
        int fileType = item.j();
        Object groupId = item.l();
        int vc = item.a();
        List RubbishKey = item.c();
        long size = item.e();

        return String.format(
                "name = %s, pkg = %s \n" +
                        "des = %s, tips = %s \n" +
                        "rubbishType = %s, fileType = %s, groupId = %s, vc = %s \n" +
                        "rubbishKey = %s \n" +
                        "size = %s \n" +
                        "-----------------------------",
                name, pkg,
                des, tips,
                rubbishType, fileType, groupId == null ? "null" : groupId, vc,
                RubbishKey == null ? "null" : RubbishKey, CalculateUtil.toSizeAndUnit(size).toString()
        );
    }
}
