package com.solviren.masterlib.notifyclean.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * View tree helpers of the notification parser.
 */
class ViewUtils {

    /** The TextViews under the view, in layout order; empty for null. */
    static ArrayList findTextViews(View view) {
        ArrayList result = new ArrayList();
        collect(view, result);
        return result;
    }

    private static void collect(View view, ArrayList result) {
        if (view instanceof TextView) {
            result.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), result);
            }
        }
    }
}
