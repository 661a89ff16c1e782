/*
 * Toolbox screen that shows a grid of tool items built when the view is initialized and loads
 * remote icons through a shared ToolIconLoader. Its isClickAllowed is a one-second debounce that
 * items call before acting.
 */
package com.solviren.master.main.toolbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.ui.AsyncImageLoader;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

// 工具箱页面。
public class ToolboxPage extends BasePage
{
	private GridView gridView;
	private ToolAdapter adapter;
	private long lastClickTime = 0l;

	private int retryCount = 0;

	ComponentName kinguserComponent = new ComponentName("com.solviren.kinguser", "com.solviren.kinguser.activitys.EmptyActivity");
	/**
	 * Field initializers run when the page is constructed, so the setting is read once; the flag
	 * is true only when the returned value equals 2.
	 */
	boolean kinguserEnabled = (SafePackageManager.getInstance().getComponentEnabledSetting(this.kinguserComponent) == 2);

	/**
	 * 5 and true go to AsyncImageLoader as the thread count and the cached flag.
	 */
	AsyncImageLoader imageLoader = new ToolIconLoader(this, 5, true);

	public ToolboxPage(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		return getLayoutInflater().inflate(R.layout.main_toolbox_page, null);
	}

	@Override
	public TitleBarConfig createTitleBar()
	{
		return new ToolboxTemplate(this, getContext(), getString(R.string.kmtools_template_title));
	}

	@Override
	protected void initView()
	{
		super.initView();
		this.adapter = new ToolAdapter(this, buildItems());
		this.gridView = ((GridView) getContentView().findViewById(R.id.grid_view));
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(new ToolboxItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	protected void setData(Object data)
	{
	}

	
	private List buildItems()
	{
		List items = new ArrayList();
		
		// item1--uninstall软件
		UninstallToolItem uninstallTool = new UninstallToolItem(this);
		// The uninstall tool is always first; the second item appears only when the package is
		// installed and the enabled check passed.
		items.add(uninstallTool);
		// item2--Kingroot软件
		if(isKinguserInstalled() && kinguserEnabled ) {
			KingUserToolItem kingusertool = new KingUserToolItem(this);
			items.add(kingusertool);
		}

		return items;
	}

	private boolean isKinguserInstalled()
	{
		boolean bGotDesired = false;
		
		PackageInfo packageInfo = null;
		try {
			// An absent package throws NameNotFoundException, which leaves packageInfo null and
			// the result false.
			packageInfo = SafePackageManager.getInstance().getPackageInfo( "com.solviren.kinguser", 0);
		} catch (PackageManager.NameNotFoundException e) {

		}
		if (packageInfo != null) {
			bGotDesired = true;
		}
		return bGotDesired;
	}

	public boolean isClickAllowed()
	{
		long curTimeMills = System.currentTimeMillis();
		// Math.abs also rejects taps when the clock has moved back by less than a second. E.g.
		// with the last accepted tap at 10000 ms, a tap at 10600 is rejected without updating the
		// time, and one at 11000 is accepted.
		if (Math.abs(curTimeMills - this.lastClickTime) < 1000l)
		{
			return false;
		}
		else
		{
			this.lastClickTime = curTimeMills;
			return true;
		}
	}
}
