/*
 * Contract for finding an item by class and launching its target Activity with optional intent
 * data.
 */
package com.solviren.kingmaster.dispatch;

import android.content.Context;
import android.content.Intent;

/**
 * 项目入口分发接口：按class查找{@link ActionItem}，并启动其对应的Activity。
 */
public interface ItemLauncher {

    public ActionItem getItem(Class<?> cls);

    public void launch(Context context, ActionItem item, Intent data);

}
