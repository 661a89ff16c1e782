/*
 * Maps guide type 2 to 12 and type 3 to 13; any other type, including 1, gives 11.
 */
package com.solviren.master.main.ui.floatwindow;

public class TypeCodeMapper {
    public static int getCodeForType(int type) {
        int code = 11;
        if (type == 2) {
            code = 12;
        } else if (type == 3) {
            code = 13;
        }
        return code;
    }
}
