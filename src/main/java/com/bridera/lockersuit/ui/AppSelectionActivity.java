package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.content.Context;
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

/**
 * Lists installed non-system apps in a grid. Apps named in the saved package list are marked as
 * selected before the adapter is built.
 */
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
        // Lets this window appear over the lock screen.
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
        // This must run before the loop below, because findAppInfo searches appList.
        appList = loadInstalledApps();

        savedPackages = preferences.getList(PreferenceManager.KEY_APP_LIST);

        // Assumes the stored list holds package-name strings. An entry is marked only when it is
        // in appList and its preference holds "true".
        for (String packageName : (List<String>) savedPackages) {
            AppInfo localAppInfo = findAppInfo(packageName);
            if(localAppInfo != null && preferences.hasValue(packageName, "true")) {
                localAppInfo.selected = true;
            }
        }
        adapter = new AppListAdapter(this, appList);
        gridView.setAdapter(adapter);
    }

    /**
     * Builds one AppInfo per installed package, in PackageManager order. Null entries, system apps
     * and packages whose preference holds "true" are left out.
     */
    public List loadInstalledApps() {
        List localList1 = packageManager.getInstalledPackages(0);
        List localList2 = new ArrayList<>();
        for (Iterator localIterator = localList1.iterator(); localIterator.hasNext(); ) {
            PackageInfo localPackageInfo = (PackageInfo) localIterator.next();
            AppInfo localAppInfo = new AppInfo();
            if (localPackageInfo == null) {
                continue;
            }
            // skip system apps
            if ((0x1 & localPackageInfo.applicationInfo.flags) > 0) {
                continue;
            }
            if(PreferenceManager.getInstance().hasValue(localPackageInfo.packageName, "true")){
                continue;
            }
            localAppInfo.icon = IconLoader.loadIcon(localPackageInfo.packageName, this);
            CharSequence localCharSequence = packageManager.getApplicationLabel(localPackageInfo.applicationInfo);
            // An empty label is stored as null, not "".
            localAppInfo.label = (!TextUtils.isEmpty(localCharSequence) ? localCharSequence.toString() : null);
            localAppInfo.packageName = localPackageInfo.packageName;
            localList2.add(localAppInfo);
        }
        return localList2;
    }

    /**
     * Returns the first entry with a matching package name, or null if none matches. Entries with
     * an empty package name never match, and a null pkgName returns null.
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
