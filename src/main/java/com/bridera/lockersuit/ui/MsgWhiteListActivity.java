/*
 * Shows installed, non-system apps in a grid for the message white list, followed by a final add
 * tile. The package list is read once in onCreate, and onResume rebuilds the grid from it each
 * time. The rebuild starts from every installed package name and drops white list entries whose
 * stored value is not true. It then looks up each remaining package again and keeps only
 * non-system ones. A new AppListAdapter replaces the grid's adapter on each resume.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.AppListAdapter;
import com.bridera.lockersuit.DrawableIds;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockercommon.utils.IconLoader;
import com.bridera.lockersuit.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MsgWhiteListActivity extends Activity {

	private TextView titleView;
	private GridView listGrid;
	PreferenceManager prefManager;
	private PackageManager packageManager;
	private List whiteListNames = new ArrayList();
	private List installedPackages;
	private Set checkedPackages = new HashSet();
	List appItems = new ArrayList();
	AppListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.bridera.lockersuit.utils.StatsReporter.report(397510, null, false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.notification_white_list_layout);
		// Lets the screen show above the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		packageManager = this.getPackageManager();
		titleView = (TextView) findViewById(ViewIds.msg_white_list_title);
		titleView.setOnClickListener(this.titleClickListener);
		listGrid = (GridView) findViewById(ViewIds.msg_white_list);
		listGrid.setOnItemClickListener(this.itemClickListener);
		prefManager = PreferenceManager.getInstance();
		// Snapshot taken once; apps installed later are not listed until the activity is created
		// again.
		installedPackages = packageManager.getInstalledPackages(0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.release();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Both collections are cleared so repeated resumes do not duplicate entries.
		this.checkedPackages.clear();
		appItems.clear();
		for (Object obj : installedPackages) {
			checkedPackages.add(((PackageInfo) obj).packageName);
		}
		this.whiteListNames = prefManager.getList(PreferenceManager.WHITE_LIST_KEY);
		if (whiteListNames != null && !whiteListNames.isEmpty()) {
			for (Object obj : whiteListNames) {
				String packageName = (String) obj;
				// Names on the white list stay only if their stored value is true; installed
				// packages absent from the list are kept.
				if (!prefManager.hasValue(packageName, "true")) {
					checkedPackages.remove(packageName);
				}
			}
		}
		if (!checkedPackages.isEmpty()) {
			// HashSet iteration order is unspecified, so the grid order is not fixed.
			Iterator iterator = checkedPackages.iterator();
			while (iterator.hasNext()) {
				String packageName = (String) iterator.next();
				PackageInfo packageInfo = null;
				try {
					packageInfo = packageManager.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// Masking with FLAG_SYSTEM gives zero for non-system apps, so system apps are left
				// out.
				if (packageInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					AppInfo appItem = new AppInfo();
					appItem.packageName = packageName;
					appItem.label = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
					appItem.icon = IconLoader.loadIcon(packageName, this);
					appItems.add(appItem);
				}
			}
		}
		// The trailing entry has no package or label, only the add icon.
		AppInfo lastAppItem = new AppInfo();
		lastAppItem.packageName = null;
		lastAppItem.label = null;
		lastAppItem.icon = getResources().getDrawable(DrawableIds.locker_add_icon);
		appItems.add(lastAppItem);
		adapter = new AppListAdapter(this, appItems);
		listGrid.setAdapter(adapter);
	}

	private View.OnClickListener titleClickListener = new MsgTitleClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new MsgItemClickListener(this);

}
