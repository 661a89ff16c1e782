package com.solviren.master.main.toolbox;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base tool entry. By default it has no title, icon, key or notice, and execute does nothing.
 * Subclasses override what they show.
 */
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
	 * Returns 0, which is View.VISIBLE, unless a subclass overrides it.
	 */
	public int getProgressVisibility(int paramInt)
	{
		return 0;
	}

	public String getKey()
	{
		return null;
	}

	public String getIconUrl()
	{
		return null;
	}

	public void setKey(String paramString)
	{
		this.key = paramString;
	}

	public void bindViews(View paramView, TextView paramTextView, LinearLayout paramLinearLayout, ProgressBar paramProgressBar)
	{
		this.itemView = paramView;
		this.titleView = paramTextView;
		this.progressLayout = paramLinearLayout;
		this.progressBar = paramProgressBar;
	}

	public boolean hasNotice()
	{
		return false;
	}
}
