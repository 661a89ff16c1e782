/*
 * Shows the installed non-system apps in a grid for the user to pick from, in a window that can
 * appear above the lock screen. onCreate wires the title and the select button to one shared click
 * listener and the grid to an item listener. It then builds the app list with loadInstalledApps
 * and reads the saved package list from PreferenceManager. Each saved package that is both in the
 * list and stored with the value "true" is flagged as selected. The adapter is created only after
 * those flags are set, so the grid draws them on its first pass.
 */
package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.bridera.lockercommon.utils.IconLoader;
import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.AppListAdapter;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppSelectionActivity extends Activity {
    private View.OnClickListener clickListener = new SelectClickListener(this);
    AppListAdapter adapter;
    HashMap selectedMap = new HashMap();
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private Context context;
    private PackageManager packageManager;
    private List appList;
    private GridView gridView;
    private Button selectButton;
    private TextView titleView;
    private PreferenceManager preferences;

    private List savedPackages = new ArrayList();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.msg_app_layout);
        // FLAG_SHOW_WHEN_LOCKED lets this activity be displayed over the keyguard instead of
        // behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        preferences = PreferenceManager.getInstance();
        context = getApplicationContext();
        packageManager = getPackageManager();
        titleView = (TextView) findViewById(IdRes.msg_app_title);
        titleView.setOnClickListener(clickListener);

        gridView = (GridView) findViewById(IdRes.msg_app_list);
        gridView.setOnItemClickListener(itemClickListener);
        selectButton = (Button) findViewById(IdRes.select);
        selectButton.setOnClickListener(clickListener);
        // The list must exist before the loop below, because findAppInfo searches it.
        appList = loadInstalledApps();

        savedPackages = preferences.getList(PreferenceManager.KEY_APP_LIST);

        for (String packageName : (List<String>) savedPackages) {
            AppInfo app = findAppInfo(packageName);
            if(app != null && preferences.hasValue(packageName, "true")) {
                app.selected = true;
            }
        }
        adapter = new AppListAdapter(this, appList);
        gridView.setAdapter(adapter);
    }

    /**
     * Builds one AppInfo for each installed package that is non-null, lacks FLAG_SYSTEM and has no
     * preference entry equal to "true", in the package manager's order. Passing 0 asks for no
     * optional package details.
     */
    public List loadInstalledApps() {
        List packages = packageManager.getInstalledPackages(0);
        List apps = new ArrayList<>();
        for (Iterator iterator = packages.iterator(); iterator.hasNext(); ) {
            PackageInfo packageInfo = (PackageInfo) iterator.next();
            AppInfo app = new AppInfo();
            if (packageInfo == null) {
                continue;
            }
            // skip system apps
            if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) > 0) {
                continue;
            }
            if(PreferenceManager.getInstance().hasValue(packageInfo.packageName, "true")){
                continue;
            }
            app.icon = IconLoader.loadIcon(packageInfo.packageName, this);
            CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
            // An empty or null label is stored as null rather than as an empty string.
            app.label = (!TextUtils.isEmpty(label) ? label.toString() : null);
            app.packageName = packageInfo.packageName;
            apps.add(app);
        }
        return apps;
    }

    /**
     * Linear scan that returns the first entry whose non-empty package name equals pkgName, or
     * null when none matches; entries with an empty name are never returned.
     */
    private AppInfo findAppInfo(String pkgName) {
        for (AppInfo info : (List<AppInfo>) appList) {
            if (!TextUtils.isEmpty(info.packageName) && info.packageName.equals(pkgName)) {
                return info;
            }
        }
        return null;
    }

}
