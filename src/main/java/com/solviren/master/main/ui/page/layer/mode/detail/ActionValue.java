/*
 * Immutable record pairing a view id with a value and the action that says how that value is
 * applied to a view.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

class ActionValue
{
    final int id;
    final Object value;
    final EaseAdapterHelper.ActionEnum action;

    public ActionValue(int id, Object value, EaseAdapterHelper.ActionEnum action)
    {
        this.id = id;
        this.value = value;
        this.action = action;
    }
}
