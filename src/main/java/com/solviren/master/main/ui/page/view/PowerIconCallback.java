/*
 * Single-method callback that PowerIconEndRunnable invokes through the icon's touchListener field.
 */
package com.solviren.master.main.ui.page.view;

public interface PowerIconCallback {
    void onComplete();
}
