package com.solviren.common.uilib;

/** A KBaseAdapter: list rows with app icons from the loader handed in. */
public abstract class BaseListAdapter extends KBaseAdapter
{
}
