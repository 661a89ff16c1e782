/*
 * Three named compile-time int constants, inlined into each class that reads them.
 */
package com.solviren.sdkuninstall;

public final class ArrayResources {

    public static final int languages = 2131296256;

    public static final int soft_clear_type_names = 2131296265;

    public static final int software_uninstall_tab_titles = 2131296266;
}
