/*
 * Callback that decides true or false from a Context and one untyped parameter.
 */
package com.solviren.master.main.ui.floatwindow.throttle;

import android.content.Context;

public interface Condition {
    boolean test(Context context, Object param);
}
