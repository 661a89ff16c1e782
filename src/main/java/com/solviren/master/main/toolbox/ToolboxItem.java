/*
 * Base type for toolbox grid entries, with defaults that subclasses override: no title, icon, key
 * or icon URL, no notice, a visible progress row and no action. ToolAdapter calls bindViews on
 * each bind, so the views an item holds are those of the row it was last shown in.
 */
package com.solviren.master.main.toolbox;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ToolboxItem
{
	private TextView titleView;
	private LinearLayout progressLayout;
	private ProgressBar progressBar;

	private View itemView;
	private String key;

	public String getTitle()
	{
		return null;
	}

	public Drawable getIcon()
	{
		return null;
	}

	public void execute()
	{

	}

	/**
	 * Returns View.VISIBLE unless a subclass overrides it.
	 */
	public int getProgressVisibility(int defaultVisibility)
	{
		return View.VISIBLE;
	}

	public String getKey()
	{
		return null;
	}

	public String getIconUrl()
	{
		return null;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void bindViews(View itemView, TextView titleView, LinearLayout progressLayout, ProgressBar progressBar)
	{
		this.itemView = itemView;
		this.titleView = titleView;
		this.progressLayout = progressLayout;
		this.progressBar = progressBar;
	}

	public boolean hasNotice()
	{
		return false;
	}
}
