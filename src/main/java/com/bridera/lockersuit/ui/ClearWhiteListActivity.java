/*
 * Lists the installed packages with a whitelist flag for each, in a window that can appear above
 * the lock screen. onCreate attaches the adapter first and then starts LoadPackagesTask on a new
 * thread. buildAppList turns the packages field into PackageItem rows. updateList hands results
 * back through AddToListRunnable on the UI thread, since views may only be changed there.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridera.lockercommon.utils.IconLoader;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.utils.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ClearWhiteListActivity extends Activity {

	private ListView listView;

	private ImageView backButton;

	List packages;

	private PackageManager packageManager;

	WhiteListAdapter adapter;

	List selectedList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.clear_white_list_layout);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		listView = (ListView) findViewById(IdRes.clear_white_list_view);
		backButton = (ImageView) findViewById(IdRes.clear_white_list_setting_back);
		backButton.setOnClickListener(new WhiteListBackClickListener(this));

		adapter = new WhiteListAdapter(this);
		listView.setAdapter(adapter);

		packageManager = getPackageManager();

		loadPackages();
	}

	private void loadPackages() {
		new Thread(new LoadPackagesTask(this)).start();
	}

	/**
	 * Safe to call from the loader thread because the list change is posted to the UI thread.
	 */
	final void updateList(List items) {
		runOnUiThread(new AddToListRunnable(this, items));
	}

	/**
	 * Reads the packages field, which must be non-null by the time this runs. It yields one item
	 * per package in the same order, with icon, label, package name and whitelist state taken from
	 * PackageUtils.
	 */
	final List buildAppList() {
		List appList = new ArrayList();
		for (Iterator packageIterator = packages.iterator(); packageIterator
				.hasNext();) {
			PackageInfo packageInfo = (PackageInfo) packageIterator.next();
			PackageItem item = new PackageItem(this);
			item.setIcon(IconLoader.loadIcon(packageInfo.packageName,
					this));
			item
					.setLabel(packageInfo.applicationInfo.loadLabel(
							packageManager).toString());

			item.setPackageName(packageInfo.packageName);

			item.setInWhiteList(PackageUtils
					.isInWhiteList(packageInfo.packageName));

			appList.add(item);
		}

		return appList;
	}

	final void sortList() {
		// Sorts selectedList in place with SortComparator; a null or empty list is left untouched.
		if ((selectedList != null) && (selectedList.size() > 0)) {
			Collections.sort(selectedList, new SortComparator(this));
		}
	}

}
